/*
 * Loads the games of a league for the selected game type through GamesUseCase and publishes each
 * result as a DashboardViewState in LiveData. It is its own GamesCallback, so onGamesLoaded and
 * onError arrive here. A loaded state with live games triggers a score refresh, and onScoresLoaded
 * writes the received score ids into the current state. initialise must run first, because loading
 * and refreshing read gameSource and selectedGameType. The selected type's id is saved to and
 * restored from a Bundle.
 */
package com.dorvolin.footytips.presentation.dashboard.model;

import dagger.hilt.android.lifecycle.HiltViewModel;

import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import base.BaseViewModel;

import cache.GameCache;

import com.dorvolin.footytips.presentation.model.ErrorDisplayModel;

import callback.GamesCallback;

import games.GamesUseCase;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import league.GamesRequest;
import league.League;
import z7.LeagueConfigModel;

import livescore.LiveScoreUseCase;

import mapper.ScoresMapper;

import score.ScoreModel;

import search.SearchObserver;

import subscriber.GamesSubscriber;

import usecase.SearchUseCase;

@HiltViewModel
public class DashboardViewModel extends BaseViewModel implements GamesCallback {
    private final GamesUseCase gamesUseCase;
    private final GameCache cache;
    /**
     * Records search queries through submitSearch and is disposed in onCleared.
     */
    private final SearchUseCase analytics;
    protected MutableLiveData<DashboardViewState> viewState = new MutableLiveData<>();
    private League gameSource;
    private LeagueConfigModel selectedGameType;
    private LeagueConfigModel pendingGameType;

    @Inject
    public DashboardViewModel(LiveScoreUseCase liveScoreUseCase, ScoresMapper scoresMapper, GamesUseCase gamesUseCase, GameCache cache, SearchUseCase analytics) {
        super(liveScoreUseCase, scoresMapper);
        this.gamesUseCase = gamesUseCase;
        this.cache = cache;
        this.analytics = analytics;

    }

    private boolean restoreSelectedGameType(Bundle savedInstanceState) {
        // Restores the game type kept in the saved instance state, if there is one.
        int gameTypeId = savedInstanceState.getInt("SELECTED_GAME_TYPE");

        if (gameTypeId > 0) {
            selectedGameType = gameSource.findById(gameTypeId);
            // Example: a saved id of 7 is looked up with findById and then passed through resolve
            // before true is returned.
            selectedGameType = gameSource.resolve(selectedGameType);

            return true;
        }

        return false;
    }

    /**
     * Runs after each games result, and scores refresh only when both flags are set, so a loading
     * or game-free state starts no score request.
     */
    private void refreshIfReady(DashboardViewState viewState) {
        if (viewState.loaded && viewState.hasLiveGames) {
            refreshScores();
        }
    }

    public void submitSearch(String query) {
        if (query != null && !query.isEmpty())
            analytics.execute(new SearchObserver(), query);
    }

    public void reloadIfLoaded() {
        if (gameSource != null)
            loadGames();
    }

    public void saveSelectedGameType(Bundle outState) {
        if (selectedGameType != null)
            outState.putInt("SELECTED_GAME_TYPE", selectedGameType.id);
    }

    public void setPendingGameType(LeagueConfigModel pendingGameType) {
        this.pendingGameType = pendingGameType;
    }

    public void selectGameType(LeagueConfigModel gameType) {
        // Picking the type that is already selected does nothing, so no loading state is posted
        // and no reload starts.
        if (gameType.equals(selectedGameType))
            return;

        selectedGameType = gameType;

        postLoadingState();
        loadGames();
    }

    public void initialise(League gameSource, String gameTypeIdentifier, Bundle savedInstanceState) {
        this.gameSource = gameSource;

        // When no selection is restored, a type already held from an earlier call wins over the
        // identifier, and this branch starts no load.
        if (savedInstanceState == null || !restoreSelectedGameType(savedInstanceState)) {
            if (selectedGameType == null && gameTypeIdentifier != null)
                selectedGameType = gameSource.findByIdentifier(gameTypeIdentifier);

            selectedGameType = gameSource.resolve(selectedGameType);
        } else {
            // Only a restored selection loads games straight away.
            loadGames();
            return;
        }
    }

    public void postLoadingState() {
        viewState.setValue(DashboardViewState.LOADING);
    }

    @Override
    public void refreshScores() {
        loadLiveScores(gameSource, selectedGameType.code);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if (gamesUseCase != null) {
            gamesUseCase.dispose();
        }
        analytics.dispose();
    }


    @Override
    public void onScoresLoaded(List<? extends ScoreModel> scoreModelList) {
        final ArrayList<Integer> scoreIdList = new ArrayList<>();
        for (final ScoreModel model : scoreModelList) {
            scoreIdList.add(model.id);
        }
        // The current state object is changed in place and then set again so observers are
        // notified; if no state exists yet, the ids are dropped.
        if (viewState.getValue() != null) {
            final DashboardViewState currentVS = viewState.getValue();
            currentVS.liveScoreIds = scoreIdList;
            viewState.setValue(currentVS);
        }
    }

    public LeagueConfigModel getPendingGameType() {
        return pendingGameType;
    }

    @Override
    public void onGamesLoaded(DashboardViewState state) {
        // Copies the state's flag onto every game type of the league and the selected one.
        for (int i = 0; i < gameSource.gameTypes.size(); i++) {
            // Every league game type gets the state's enabled flag, and the selected type is set
            // as well, whether or not it is one of the list's objects.
            gameSource.gameTypes.get(i).enabled = state.enabled;
        }
        selectedGameType.enabled = state.enabled;
        viewState.setValue(state);
        refreshIfReady(state);
    }

    /**
     * A failed load (with no kept dashboard to show) is shown as an error; the page then shows
     * the state it had, or its empty state when nothing has loaded yet, so its loading row and
     * refresh spinner stop.
     */
    @Override
    public void onError(ErrorDisplayModel error) {
        super.onError(error);
        DashboardViewState current = viewState.getValue();
        if (current == null || !current.loaded) {
            current = new DashboardViewState();
            current.loaded = true;
            current.hasRoundData = false;
        }
        // Setting the value again notifies observers even when it is the same object.
        viewState.setValue(current);
    }

    public LiveData<DashboardViewState> getViewState() {
        // The first read posts a loading state, so observers always receive an initial value.
        if (viewState.getValue() == null) {
            postLoadingState();
        }
        return viewState;
    }

    public LeagueConfigModel getSelectedGameType() {
        return selectedGameType;
    }

    void loadGames() {
        // Each call starts a new request with this view model as the callback, so selectedGameType
        // must be non-null here.
        gamesUseCase.execute(new GamesSubscriber(this, cache),
                new GamesRequest(gameSource, selectedGameType.code));
    }
}
