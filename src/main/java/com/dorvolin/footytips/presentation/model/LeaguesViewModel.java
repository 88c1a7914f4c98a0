/*
 * Holds the league list, and whether any league is active, as LiveData for the UI. Both are loaded
 * from GamesRepository with a LeaguesCallback that reports back through onLeaguesLoaded.
 * loadLeagues decides whether to fetch from the apply flag, whether data is present, and whether
 * checkForUpdates changed since its last call. Each fetch replaces the leagues LiveData object, so
 * callers should observe the instance that loadLeagues returns.
 */
package com.dorvolin.footytips.presentation.model;

import dagger.hilt.android.lifecycle.HiltViewModel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import listener.LeaguesListener;

import callback.LeaguesCallback;

import base.AppViewModel;

import games.GamesRepository;

import java.util.List;

import javax.inject.Inject;

import edit.EditRepository;
import league.League;
import league.PagingConfig;

@HiltViewModel
public class LeaguesViewModel extends AppViewModel implements LeaguesListener {
    private final GamesRepository repository;
    private final EditRepository leagueUseCase;

    MutableLiveData<List<League>> leagues;
    MutableLiveData<Boolean> hasActiveLeague;
    /**
     * The checkForUpdates value passed to the previous loadLeagues call, or false after a reset.
     */
    private boolean lastRequestFlag;

    @Inject
    public LeaguesViewModel(GamesRepository games, EditRepository leagueUseCase) {
        super();
        leagues = new MutableLiveData<>();
        hasActiveLeague = new MutableLiveData<>();
        lastRequestFlag = false;

        this.repository = games;
        this.leagueUseCase = leagueUseCase;
    }

    private void fetchLeagues(boolean shouldCache) {
        // When the repository is not ready, nothing is loaded and the current leagues object is
        // kept.
        if (!repository.isReady()) return;

        leagues = new MutableLiveData<>();
        repository.load(new LeaguesCallback(this, leagueUseCase),
                new PagingConfig(false, true, false, shouldCache, shouldCache));
    }

    @Override
    public void onLeaguesLoaded(List<League> games) {
        // An equal list is not set again, which spares observers a repeat notification;
        // hasActiveLeague is still updated on every load.
        if (!games.equals(leagues.getValue())) {
            leagues.setValue(games);
        }
        hasActiveLeague.setValue(containsActiveLeague(games));
    }

    @Override
    protected void onCleared() {
        lastRequestFlag = false;
        repository.cancel();
    }

    /** The leagues of the last load that was asked for. */
    public LiveData<List<League>> getLeagues() {
        return leagues;
    }

    public LiveData<Boolean> getHasActiveLeague() {
        return hasActiveLeague;
    }

    public LiveData<List<League>> loadLeagues(Boolean apply, boolean checkForUpdates) {
        // A null apply never fetches. Otherwise a fetch runs when apply is true, when no leagues
        // are held, or when the flag changed: for example, apply false with leagues present, a
        // previous flag of false and checkForUpdates true still fetches.
        if (apply != null && (apply || leagues.getValue() == null || lastRequestFlag != checkForUpdates)) {
            fetchLeagues(checkForUpdates);
        }
        // The flag is recorded even when no fetch ran, including when apply is null.
        lastRequestFlag = checkForUpdates;
        return leagues;
    }

    /**
     * Stops at the first active league; an empty list gives false.
     */
    protected boolean containsActiveLeague(List<League> games) {
        boolean activeLeague = false;
        for (League l : games) {
            if (l.active) {
                activeLeague = true;
                break;
            }
        }
        return activeLeague;
    }

    /**
     * Clearing the value and the flag makes the next loadLeagues call with a non-null apply fetch
     * again.
     */
    public void resetLeagues() {
        lastRequestFlag = false;
        leagues.setValue(null);
        hasActiveLeague.setValue(false);
    }
}
