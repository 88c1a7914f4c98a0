/*
 * Keeps two competition lists for the UI. competitions is filled by loadCompetitions through the
 * competitions use case, and competitionList is filled by refresh through the refresh pager and
 * paginator. Each getter starts its load on every call and returns the shared LiveData. Both
 * listener methods skip data equal to what is already held, but forceRefresh lets a user-driven
 * refresh publish even unchanged data. leaveCompetition and removeCompetition act on one
 * competition by id.
 */
package com.dorvolin.footytips.presentation.competition.model;

import dagger.hilt.android.lifecycle.HiltViewModel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import listener.CompetitionsListener;

import subscriber.LeaveCompetitionCallback;
import subscriber.LoadCompetitionsCallback;
import subscriber.RefreshCompetitionsCallback;

import usecase.CompetitionsRepository;
import usecase.CompetitionsPager;

import domain.CompetitionsUseCase;

import base.AppViewModel;

import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import mapper.LadderRepository;

import suggestion.LeaveCompetitionRequest;

import contract.UserCompsListener;

import request.LoadCompsRequest;

import transform.CompetitionsPaginator;

import paging.CompetitionItem;
import league.PagingConfig;

@HiltViewModel
public class UserCompsViewModel extends AppViewModel implements CompetitionsListener, UserCompsListener {
    /**
     * Null or false lets onCompetitionsChanged drop data equal to the current list. True forces
     * one publish, and the flag is then cleared to null.
     */
    protected Boolean forceRefresh;
    MutableLiveData<List<CompetitionModel>> competitions = new MutableLiveData<>();
    MutableLiveData<List<CompetitionItem>> competitionList = new MutableLiveData<>();
    private final CompetitionsUseCase competitionsUseCase;
    private final LadderRepository competitionsPager;
    private final CompetitionsPager refreshPager;
    private final CompetitionsPaginator paginator;
    private final CompetitionsRepository leaveRepository;

    @Inject
    public UserCompsViewModel(CompetitionsUseCase competitionsUseCase, LadderRepository competitionsPager, CompetitionsPager refreshPager, CompetitionsPaginator paginator, CompetitionsRepository leaveRepository) {
        this.competitionsUseCase = competitionsUseCase;
        this.competitionsPager = competitionsPager;
        this.refreshPager = refreshPager;
        this.paginator = paginator;
        this.leaveRepository = leaveRepository;
    }

    private void loadCompetitions(Boolean refresh) {
        final LoadCompetitionsCallback callback = new LoadCompetitionsCallback(this, competitionsPager);
        PagingConfig config = new PagingConfig(true, true, true, true, false);
        LoadCompsRequest request = new LoadCompsRequest(refresh, config);
        competitionsUseCase.execute(callback, request);
    }

    private void refresh(Boolean forceRefresh) {
        // Set before the pager runs, so the flag is in place when the first result arrives.
        this.forceRefresh = forceRefresh;
        // Disposing first stops any earlier run, so only one refresh feeds competitionList at a
        // time.
        refreshPager.dispose();
        refreshPager.run(new RefreshCompetitionsCallback(this, paginator));
    }

    @Override
    public void onUserCompsChanged(List<CompetitionModel> userComps) {
        // equals compares list contents, so an identical reload does not notify observers. A null
        // current value never matches.
        if (!userComps.equals(competitions.getValue())) {
            competitions.setValue(userComps);
        }
    }

    @Override
    public void onCompetitionsChanged(List<CompetitionItem> data) {
        // Example: a pull refresh with unchanged data has forceRefresh true, so the list is
        // published again. The same data from getCompetitions, with the flag false, is dropped.
        if (data.equals(competitionList.getValue()) && (forceRefresh == null || !forceRefresh)) {
            return;
        }
        // Cleared so that only the first result after a forced refresh bypasses the equality
        // check.
        forceRefresh = null;
        competitionList.setValue(data);
    }

    @Override
    public void onRefresh() {
        refresh(true);
    }

    @Override
    protected void onCleared() {
        competitionsUseCase.dispose();
        refreshPager.dispose();
    }

    public void leaveCompetition(int compId) {
        // Does not change the local list; removeCompetition does that.
        final LeaveCompetitionCallback callback = new LeaveCompetitionCallback(this);
        final LeaveCompetitionRequest request = new LeaveCompetitionRequest(compId);
        leaveRepository.execute(callback, request);
    }

    public LiveData<List<CompetitionItem>> getCompetitions() {
        // Every call restarts the refresh, disposing one still running, and returns the same
        // LiveData.
        refresh(false);
        return competitionList;
    }

    public LiveData<List<CompetitionModel>> getUserComps(Boolean refresh) {
        // Every call starts another load. The LiveData returned is the same across calls until
        // reset.
        loadCompetitions(refresh);
        return competitions;
    }

    public void removeCompetition(int compId) {
        final List<CompetitionModel> values = competitions.getValue();
        if (values != null) {
            // Only the first competition with a matching id is removed; an unknown id changes
            // nothing.
            for (Iterator<CompetitionModel> iterator = values.iterator(); iterator.hasNext(); ) {
                CompetitionModel comp = iterator.next();
                if (comp.getId() == compId) {
                    iterator.remove();
                    // The same list instance is set again after the in-place change, so observers
                    // are told of the removal.
                    competitions.setValue(values);
                    break;
                }
            }
        }
    }

    public void reset() {
        // Observers of the old LiveData objects get no further values, so callers must fetch the
        // new ones through the getters.
        competitions = new MutableLiveData<>();
        competitionList = new MutableLiveData<>();
    }
}
