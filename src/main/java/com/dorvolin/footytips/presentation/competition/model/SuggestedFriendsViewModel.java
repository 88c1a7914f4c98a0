/*
 * Pages friend suggestions for one competition, optionally filtered by a search query, into a
 * MutableResults LiveData. init must run first: it stores the competition id that every request
 * carries, subscribes once to the current user to learn the email, and restores a saved query.
 * search, retry and loadNextPage all go through loadSuggestions, which sends the current cursor
 * and a page size of 10. onSuggestionsChanged merges each page delivered to it. onCleared disposes
 * both the request and the user subscription.
 */
package com.dorvolin.footytips.presentation.competition.model;

import dagger.hilt.android.lifecycle.HiltViewModel;

import android.os.Bundle;

import androidx.lifecycle.LiveData;

import usecase.SuggestionsRepository;

import base.AppViewModel;
import io.reactivex.disposables.Disposable;
import model.User;
import session.SessionRepository;

import java.util.Objects;

import javax.inject.Inject;

import mapper.SuggestionsPager;

import suggestion.SuggestedFriend;
import suggestion.SuggestionsRequest;

import contract.SearchListener2;

import callback.SuggestionsCallback;

import domain.MutableResults;
import domain.PagingModel;
import paging.PagingModel2;

@HiltViewModel
public class SuggestedFriendsViewModel extends AppViewModel implements SearchListener2 {
    private final SuggestionsRepository suggestionsRepository;
    private final SuggestionsPager suggestionsPager;
    private final SessionRepository sessionRepository;
    /**
     * Subscription to the current user. It is non-null once init has run, which stops repeated
     * init calls from subscribing again.
     */
    private Disposable userLoad;
    private String userEmail;
    private int competitionId;
    private String query;
    MutableResults<SuggestedFriend> suggestions = new MutableResults<>();

    @Inject
    public SuggestedFriendsViewModel(SuggestionsRepository suggestionsRepository, SuggestionsPager suggestionsPager,
                                     SessionRepository sessionRepository) {
        this.suggestionsRepository = suggestionsRepository;
        this.suggestionsPager = suggestionsPager;
        this.sessionRepository = sessionRepository;
    }

    /** The signed-in user's email address, null until known: suggestions are listed for a user who has one. */
    @Override
    public String getUserEmail() {
        return userEmail;
    }

    private void restoreQuery(Bundle state) {
        // Only the field is set. No load starts, and a later search with the same text returns
        // early.
        query = state.getString("query");
    }

    @Override
    public void onSuggestionsChanged(PagingModel2<SuggestedFriend> data) {
        suggestions.update(data);
    }

    @Override
    public void search(String query) {
        // Queries under 3 characters count as no query, so "ab" and null are treated alike.
        if (query != null && (query.length() < 3)) {
            query = null;
        }
        // Objects.equals also matches two nulls: typing "a" and then "ab" with no query set sends
        // no request.
        if (Objects.equals(query, this.query)) {
            return;
        }

        this.query = query;
        suggestions.reset();
        loadSuggestions();
    }

    @Override
    public void retry() {
        // Starts a load only when the repository reports itself disposed, so a request still
        // running is not repeated.
        if (suggestionsRepository.isDisposed()) {
            loadSuggestions();
        }
    }

    @Override
    public String getQuery() {
        return query;
    }

    @Override
    protected void onCleared() {
        suggestionsRepository.dispose();
        if (userLoad != null) {
            userLoad.dispose();
        }
    }

    public LiveData<PagingModel<SuggestedFriend>> getSuggestions() {
        return suggestions;
    }

    /** The list's next page is the next page of suggestions. */
    @Override
    public void loadNextPage() {
        loadSuggestions();
    }

    public void loadSuggestions() {
        // query may be null here. The cursor is that of the current results, which search resets
        // before calling this.
        SuggestionsRequest request = new SuggestionsRequest(query, competitionId, suggestions.getCurrent().cursor, 10);
        suggestionsRepository.execute(new SuggestionsCallback(this, suggestionsPager), request);
    }

    public void saveQuery(Bundle state) {
        // A null query is stored as well, and it restores as null.
        state.putString("query", query);
    }

    public void init(int competitionId, Bundle state) {
        this.competitionId = competitionId;
        if (userLoad == null) {
            userLoad = sessionRepository.getCurrentUser().subscribe(
                    user -> userEmail = user instanceof User ? ((User) user).getEmailAddress() : null, error -> userEmail = null);
        }
        if (state != null) {
            restoreQuery(state);
        }
    }
}
