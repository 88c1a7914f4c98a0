/*
 * Loads the news filters and then the news for the first filter, and exposes both through
 * LiveData. It is the callback for both use cases, so results arrive through onFiltersLoaded and
 * onEditorialNewsLoaded. Values are posted with postValue, so these callbacks may run off the main
 * thread. Failures are only logged and leave the LiveData unchanged.
 */
package com.dorvolin.footytips.presentation.dashboard.model;

import dagger.hilt.android.lifecycle.HiltViewModel;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import base.BaseViewModel;

import callback.EditorialNewsCallback;
import callback.FiltersCallback;

import com.dorvolin.footytips.domain.tipping.entity.EditorialNewsResponse;

import java.util.List;

import javax.inject.Inject;

import livescore.LiveScoreUseCase;

import mapper.ScoresMapper;

import score.ScoreModel;

import subscriber.EditorialNewsSubscriber;
import subscriber.FiltersSubscriber;

import usecase.CompetitionFormState;
import usecase.NewsFiltersUseCase;

@HiltViewModel
public class EditorialNewsViewModel extends BaseViewModel implements FiltersCallback, EditorialNewsCallback {
    private final NewsFiltersUseCase filtersUseCase;
    private final CompetitionFormState editorialNewsUseCase;
    public MutableLiveData<List<String>> filters = new MutableLiveData<>();
    public MutableLiveData<EditorialNewsResponse> editorialNews = new MutableLiveData<>();
    /**
     * selectedFilter and selectedIndex start as null, and nothing in this class writes them.
     */
    public MutableLiveData<String> selectedFilter = new MutableLiveData<>(null);
    public MutableLiveData<Integer>selectedIndex = new MutableLiveData<>(null);
    /** The article to open (a league page opens it, then clears it). */
    public MutableLiveData<String> editorialUrl = new MutableLiveData<>(null);

    @Inject
    public EditorialNewsViewModel(LiveScoreUseCase liveScoreUseCase, ScoresMapper scoresMapper, NewsFiltersUseCase filtersUseCase, CompetitionFormState editorialNewsUseCase) {
        super(liveScoreUseCase, scoresMapper);
        this.filtersUseCase = filtersUseCase;
        this.editorialNewsUseCase = editorialNewsUseCase;
    }

    @Override
    public void refreshScores() {

    }

    @Override
    public void onFiltersLoaded(List<String> filters) {
        // A null list is ignored without logging, and an empty list is logged but posts nothing
        // and loads no news.
        if(filters == null){
            return;
        }
        Log.i("EditorialNewsViewModel", "getFiltersSuccess filter size="+filters.size());
        if(!filters.isEmpty()) {
            // News for the first filter is requested before the filter list itself is posted.
            loadEditorialNews(filters.get(0));
            this.filters.postValue(filters);
        }
    }

    @Override
    public void onFiltersFailed() {
        Log.e("EditorialNewsViewModel", "getFiltersFailure");
    }

    @Override
    public void onScoresLoaded(List<? extends ScoreModel> scoreModelList) {

    }

    public void loadFilters() {
        Log.i("EditorialNewsViewModel", "loadFilters");

        if (filtersUseCase != null && filtersUseCase.isDisposed()) {
            filtersUseCase.start(new FiltersSubscriber(this));
        }
    }

    public void loadEditorialNews(String filter) {
        // Any running news request is disposed first, so only the request for the latest filter
        // stays active.
        if (editorialNewsUseCase != null && !editorialNewsUseCase.isDisposed()) {
            editorialNewsUseCase.dispose();
        }
        if (editorialNewsUseCase != null) {
            Log.i("EditorialNewsViewModel", "getEditorialNewsUseCase filter="+filter);

            editorialNewsUseCase.execute(new EditorialNewsSubscriber(this), filter);
        }
    }

    @Override
    public void onEditorialNewsLoaded(EditorialNewsResponse response) {
        // A null response is logged and dropped, leaving the current news in place.
        if(response == null){
            Log.e("EditorialNewsViewModel", "onloadEditorialNewsSuccess response is null");
            return;
        }
        Log.i("EditorialNewsViewModel", "onloadEditorialNewsSuccess ");

        editorialNews.postValue(response);
    }

    @Override
    public void onEditorialNewsFailed() {
        Log.e("EditorialNewsViewModel", "onloadEditorialNewsFailure ");
    }
}
