package com.dorvolin.footytips.presentation.tipping.model;

import dagger.hilt.android.lifecycle.HiltViewModel;

import ads.AdsManager;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Pair;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import a8.NavigationManager;

import analytics.Analytics;
import analytics.AnalyticsEvent;
import analytics.AnalyticsEvent2;

import search.SearchObserver;

import f8.DataCallback;
import f8.ListCallback;
import mapper.ScoresMapper;

import g8.IntegrationTip;
import g8.PendingAction;
import g8.PopupModel;
import score.ScoreModel;
import g8.SubmitRequest;
import g8.TipModel2;
import g8.TipOption;
import g8.TipOptions;
import g8.TipRequest;
import g8.TippingData;
import g8.TippingState;

import h8.FetchCallback;
import h8.SaveCallback;
import h8.SubmitCallback;

import i8.TippingCallbacks;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import m5.DataSource;
import m5.FetchUseCase;
import livescore.LiveScoreUseCase;
import usecase.SearchUseCase;
import m5.SubmitUseCase;
import m5.TipUseCase;

import n8.BaseViewModel;

import com.dorvolin.footytips.presentation.model.ErrorDisplayModel;
import league.League;
import z7.LeagueConfigModel;
import z7.RemoveTipRequest;
import common.SingleLiveEvent;
import z7.TippingRequest;

/**
 * View model for the tipping screen. It holds the selected league, game type and round. While
 * isSubmitPending() is true, a change to any of them becomes a PendingAction on pendingActions
 * instead of being applied; handleAction applies it later with checkSubmitPending false.
 */
@HiltViewModel
public class TippingViewModel extends BaseViewModel implements TippingCallbacks {

    TippingState                                  tippingState              = new TippingState();
    MutableLiveData<List<League>>                 leagueList                = new MutableLiveData<>();
    private final SingleLiveEvent<Pair<TipModel2, RemoveTipRequest>> oddsSelectionEvents       = new SingleLiveEvent<>();
    private final SingleLiveEvent<TipModel2>            flexiEvents               = new SingleLiveEvent<>();
    private final SingleLiveEvent<Integer>          roundChangeEvents         = new SingleLiveEvent<>();
    private final SingleLiveEvent<PendingAction>                         pendingActions            = new SingleLiveEvent<>();
    SingleLiveEvent<PopupModel>             popupEvents      = new SingleLiveEvent<>();
    private final MutableLiveData<String>           messageData               = new MutableLiveData<>(null);

    private final Analytics analytics;
    private final AdsManager adsManager;
    private final DataSource dataSource;
    private final FetchUseCase fetchUseCase;
    private final SubmitUseCase submitUseCase;
    private final TipUseCase tipUseCase;
    private final SearchUseCase                searchUseCase;
    private final SharedPreferences preferences;
    private final NavigationManager    navigationManager;
    private final DataCallback dataCallback;
    private final ListCallback       listCallback;
    private       int                selectedRound;
    private       LeagueConfigModel            selectedGameType;
    private       List<String>                 selectedLeagueKeys;
    private       League                     selectedLeague;
    private       List<League>                allLeagues;
    private       Integer                      firstRound;
    private       Integer                      lastRound;

    @Inject
    public TippingViewModel(DataSource dataSource, LiveScoreUseCase scoresUseCase, FetchUseCase textTippingUseCase, SubmitUseCase submitUseCase, TipUseCase tipUseCase, SearchUseCase searchUseCase, DataCallback dataCallback, ScoresMapper scoresMapper, ListCallback searchCallback, NavigationManager navigationManager, Analytics analytics, SharedPreferences preferences, AdsManager adsManager) {
        super(scoresUseCase, scoresMapper);
        this.dataSource = dataSource;
        this.fetchUseCase = textTippingUseCase;
        this.submitUseCase = submitUseCase;
        this.tipUseCase = tipUseCase;
        this.searchUseCase = searchUseCase;
        this.dataCallback = dataCallback;
        this.listCallback = searchCallback;
        this.navigationManager = navigationManager;
        this.analytics = analytics;
        this.preferences = preferences;
        this.adsManager = adsManager;
    }

    /**
     * Reloads with the current game type's code, so selectedLeague and selectedGameType must both
     * be set.
     */
    private void refreshSelectedLeague() {
        reloadLeague(selectedLeague, selectedGameType.code);
    }

    /**
     * selectedLeague must be set first, because the saved game type is looked up on it. A missing
     * SELECTED_ROUND reads as 0, which updateLeagueData treats as unset. -1 means no game type was
     * saved.
     */
    private void restoreState(Bundle savedInstanceState) {
        selectedRound = savedInstanceState.getInt("SELECTED_ROUND");
        int gameTypeId = savedInstanceState.getInt("SELECTED_GAME_TYPE", -1);
        if (gameTypeId != -1) {
            selectedGameType = selectedLeague.findById(gameTypeId);
        }
    }

    /**
     * The result follows the order of selectedLeagueKeys, not allLeagues. A key with no league, or
     * whose league has no getGameType(1), is dropped. Only the first league with a given key is
     * taken. Both lists must be non-null, and each caller checks the other one.
     */
    private void updateSelectedLeagues() {
        List<League> selectedLeagues = new ArrayList<>(selectedLeagueKeys.size());
        for (String leagueKey : selectedLeagueKeys) {
            for (League league : allLeagues) {
                if (league.key.equals(leagueKey) && league.getGameType(1) != null) {
                    selectedLeagues.add(league);
                    break;
                }
            }
        }
        leagueList.setValue(selectedLeagues);
    }

    private void setGameType(LeagueConfigModel gameType, boolean checkSubmitPending) {
        if (checkSubmitPending && isSubmitPending()) {
            // Holds the old and the new game type's id; handleAction case 1 resolves the new one on
            // selectedLeague (a league may have two games of one type, e.g. tipping and margins).
            pendingActions.setValue(new PendingAction(1, selectedGameType.id, gameType.id));
        } else {
            selectedGameType = gameType;

            // Update the round based on the game type
            selectedRound = selectedGameType.resolveRound(selectedRound);
            // State is reset before the load so tips from the previous game type are not shown
            // against the new one.
            refreshTipping();
            loadTipping();
        }
    }

    private void setSelectedLeague(League league, boolean checkSubmitPending) {
        if (checkSubmitPending && isSubmitPending()) {
            // Carries league ids; handleAction case 3 finds the target again in leagueList.
            pendingActions.setValue(new PendingAction(3, selectedLeague.id, league.id));
        } else {
            selectedLeague = league;
            // A new league always starts on getGameType(1) and that type's currentRound, whatever
            // was selected before.
            selectedGameType = selectedLeague.getGameType(1);
            // The initial round for each league starts at the current round
            selectedRound = selectedGameType.currentRound;
            refreshTipping();
            loadTipping();
        }
    }

    private void refreshTipping() {
        tippingState.reset();
    }

    private void setRound(int round, boolean checkSubmitPending) {
        if (checkSubmitPending && isSubmitPending()) {
            // Target is the requested round number, applied by handleAction case 0.
            pendingActions.setValue(new PendingAction(0, selectedRound, round));
        } else {
            selectedRound = round;
            refreshTipping();
            loadTipping();
        }
    }

    /**
     * Type 3 and type 2 have their own names; every other type, including 1, is reported as
     * "tipping".
     */
    private String getGameTypeName() {
        switch (selectedGameType.type) {
            case 3:
                return "streak";
            case 2:
                return "flexi";
            default:
                return "tipping";
        }
    }

    private String getSubmitEventName() {
        switch (selectedGameType.type) {
            case 3:
                return "StreakSubmit";
            case 2:
                return "FlexiSubmit";
            default:
                return "TippingSubmit";
        }
    }

    public AnalyticsEvent2 buildLeagueLadderEvent() {
        return new AnalyticsEvent2("tipping", "leagueladder", selectedLeague.key,
                selectedLeague.competition.id);
    }

    public LiveData<PopupModel> getPopupLiveData() {
        return popupEvents;
    }

    @Override
    public void saveOption(String optionId, String selectedOption) {
        tippingState.saveOption(optionId, selectedOption);
    }

    public LiveData<List<League>> getLeagueListLiveData() {
        return leagueList;
    }

    public LiveData<Integer> getRoundLiveData() {
        return roundChangeEvents;
    }

    public LeagueConfigModel getGameType() {
        return selectedGameType;
    }

    public League getSelectedLeague() {
        return selectedLeague;
    }

    public MutableLiveData<String> getMessageData() {
        return messageData;
    }

    public LiveData<PendingAction> getActionLiveData() {
        return pendingActions;
    }

    public LiveData<TippingData> getTippingLiveData() {
        return tippingState;
    }

    public int getRound() {
        return selectedRound;
    }

    public LiveData<Pair<TipModel2, RemoveTipRequest>> getOddsSelectionLiveData() {
        return oddsSelectionEvents;
    }

    public LiveData<TipModel2> getFlexiLiveData() {
        return flexiEvents;
    }

    /**
     * Returns false and changes nothing when the same league is already selected. It starts no
     * load itself. A game type left over from an earlier league is kept and passed to
     * resolveGameType. A game type restored from saved state wins over initialGameType.
     */
    public boolean updateLeagueData(List<League> leagues, League initialLeague,
                                    String initialGameType, int initialRound,
                                    Integer initialFirstRound, Integer initialLastRound,
                                    Bundle savedInstanceState) {
        if (initialLeague.equals(selectedLeague)) {
            return false;
        }
        selectedLeague = initialLeague;

        if (savedInstanceState != null) {
            restoreState(savedInstanceState);
        }
        if (selectedGameType == null && initialGameType != null) {
            selectedGameType = selectedLeague.findGameType(initialGameType);
        }
        selectedGameType = selectedLeague.resolveGameType(selectedGameType);
        // A round of 0 counts as unset and is replaced by initialRound.
        if (selectedRound == 0) {
            selectedRound = initialRound;
        }
        // Runs after the game type is final, because the round is resolved against it.
        selectedRound = selectedGameType.resolveRound(selectedRound);
        allLeagues = leagues;
        firstRound = initialFirstRound;
        lastRound = initialLastRound;
        // allLeagues is assigned above, so both lists are ready here.
        if (selectedLeagueKeys != null) {
            updateSelectedLeagues();
        }
        return true;
    }

    public boolean hasRoundRange() {
        return firstRound != null && lastRound != null;
    }

    @Override
    public void showMessage(String error) {
        getMessageData().setValue(error);
    }

    public boolean isSubmitPending() {
        return tippingState.hasPendingChanges();
    }

    @Override
    public void addOption(TipOption tipOption) {
        tippingState.addOption(tipOption);
    }

    /**
     * Does nothing until a league is selected. firstRound and lastRound may be null.
     */
    public void loadTipping() {
        if (selectedLeague == null) {
            return;
        }
        dataSource.execute(new FetchCallback(this, dataCallback), new TippingRequest(selectedLeague,
                selectedGameType.code, selectedRound, firstRound, lastRound));
    }

    public void searchTeams(String query) {
        searchUseCase.execute(new SearchObserver(), query);
    }

    public void updateTipping(TipOptions tipOptions, boolean notifyChanges) {
        tippingState.updateOptions(tipOptions, notifyChanges);
    }

    /**
     * Only type 1 ever needs odds. A team id of 0 never needs odds; the match is looked up by its
     * id with findMatch.
     */
    boolean isOddsSelectionRequired(TippingData data, int matchId, int teamId) {
        return selectedGameType.type == 1 && teamId != 0 && data.findMatch(matchId).oddsRequired;
    }

    public void saveState(Bundle outState) {
        outState.putInt("SELECTED_ROUND", selectedRound);
        // The key is written only when a game type exists, so restoreState then falls back to -1.
        if (selectedGameType != null) {
            outState.putInt("SELECTED_GAME_TYPE", selectedGameType.id);
        }
    }

    public void setSubmitOption(Integer option) {
        // The current value is changed in place and then set again, so it must be non-null.
        TippingData oldState = tippingState.getValue();
        oldState.submitOption = option;
        tippingState.setValue(oldState);
    }

    /**
     * The key must stay identical to the one read in maybeShowPopup. Once it is written, that
     * popup id is never shown again.
     */
    public void markCampaignPopupShown(int campaignId) {
        preferences.edit().putBoolean("tippingCampaignPopup_" + campaignId, true).apply();
    }

    public void setSelectedLeagueKeys(List<String> keys) {
        selectedLeagueKeys = keys;
        if (allLeagues != null) {
            updateSelectedLeagues();
        }
    }

    @Override
    public void onTipSaved(TippingData newState) {
        // When a refresh is required, progress is not hidden here and the league is reloaded
        // instead.
        if (newState.refreshRequired) {
            refreshSelectedLeague();
        } else {
            hideProgress();
        }
        tippingState.setValue(newState);
        // Targeting is updated only after a submit result, and uses the selected league and game
        // type.
        if (newState.submitResult != null) {
            adsManager.updateTargeting(0, selectedLeague.sport, selectedLeague.key,
                    selectedGameType.code);
        }
    }

    public void selectGameType(LeagueConfigModel gameType) {
        // Choosing the current type again is a no-op, so no reload and no pending prompt.
        if (gameType.equals(selectedGameType)) {
            return;
        }
        setGameType(gameType, true);
    }

    @Override
    public void onRetry() {
        clearError();
        loadTipping();
    }

    @Override
    public void onRoundChanged(int newRound) {
        roundChangeEvents.setValue(newRound);
    }

    @Override
    public void onTeamClick(TipModel2 tip, RemoveTipRequest remove) {
        switch (selectedGameType.type) {
            case 1:
                // For type 1, only a tip with a margin above 0 raises the odds (margin) event.
                // Types other than 1, 2 and 3 are ignored.
                if (tip.margin > 0) {
                    oddsSelectionEvents.setValue(new Pair<>(tip, remove));
                }
                break;
            case 2:
                tipUseCase.execute(new SaveCallback(this, listCallback),
                        new TipRequest(selectedLeague.competition.id, selectedLeague.key, tip));
                break;
            case 3:
                tippingState.toggleStreakTip(tip);
                break;
        }
    }

    public void selectLeague(League league) {
        if (league.equals(selectedLeague)) {
            return;
        }
        setSelectedLeague(league, true);
    }

    @Override
    public void onTipChanged(TipModel2 tip, RemoveTipRequest remove) {
        // The tip is stamped with the current round before it is stored or forwarded.
        tip.round = selectedRound;
        TippingData oldState = tippingState.getValue();

        // A locked state ignores every change.
        if (oldState.locked) {
            return;
        }

        if (selectedGameType.type != 2) {
            // At most one tip per match is kept: the old tip is removed before the new one is
            // added or sent for odds selection.
            oldState.removeTip(tip.matchId);
            if (isOddsSelectionRequired(oldState, tip.matchId, tip.teamId)) {
                oddsSelectionEvents.setValue(new Pair<>(tip, remove));
            } else {
                oldState.tips.add(tip);
                tippingState.setValue(oldState);
            }
        } else {
            // A flexi tip is only forwarded while points remain; nothing is stored here.
            if (oldState.availablePoints > 0) {
                flexiEvents.setValue(tip);
            }
        }
    }

    @Override
    public void showPopup(PopupModel popupModel) {
        popupEvents.setValue(popupModel);
    }

    public void selectRound(int round) {
        if (selectedRound == round) {
            return;
        }
        setRound(round, true);
    }

    public boolean isTipListEmpty() {
        // Both a null item list and an empty item list count as empty.
        return tippingState.getValue().items == null || tippingState.getValue().items.isEmpty();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposes each use case this class calls execute on.
        dataSource.dispose();
        fetchUseCase.dispose();
        submitUseCase.dispose();
        tipUseCase.dispose();
        searchUseCase.dispose();
    }

    public void setTeamOption(TipModel2 tipModel, int option) {
        tippingState.setTeamOption(tipModel, option);
    }

    @Override
    public void onRefresh(boolean fromSwipe) {
        // The state is prepared before refresh runs. The tracked event is the one buildSubmitEvent
        // builds, which needs selectedLeague.
        tippingState.prepareRefresh();
        refresh(fromSwipe);
        analytics.track(buildSubmitEvent());
    }

    @Override
    public void onDataLoaded(ErrorDisplayModel errorDisplayModel) {
        super.handleError(errorDisplayModel);

        // The base class handles the error first; the tipping data is then reloaded only when the
        // model asks for it.
        if (errorDisplayModel.shouldReload()) {
            loadTipping();
        }
    }

    public void setFlexiOption(TipModel2 tipModel, int option) {
        // The option is written onto the caller's model before it is sent.
        tipModel.flexiOption = option;
        submitUseCase.execute(new SaveCallback(this, listCallback),
                new TipRequest(selectedLeague, tipModel));
    }

    @Override
    public void onJokerChanged(int jokerId, boolean checked) {
        tippingState.updateJoker(jokerId, checked, selectedRound);
    }

    @Override
    public void maybeShowPopup(PopupModel popupModel) {

        // A popup is shown only when it is non-null, active, and not marked shown for its id.
        if (popupModel != null && popupModel.isActive()) {
            if (!preferences.getBoolean("tippingCampaignPopup_" + popupModel.getId(), false)) {
                showPopup(popupModel);
            }
        }
    }

    @Override
    public void addTips(List<? extends ScoreModel> items) {
        tippingState.addTips(items);
    }

    @Override
    public void onIntegrationTip(IntegrationTip integrationTip) {
        TippingData data = tippingState.getValue();

        // Keyed by id, so a later tip with the same id replaces the earlier one.
        data.integrationTips.put(integrationTip.id, integrationTip);
        tippingState.setValue(data);

        if (selectedLeague != null) {
            analytics.track(new AnalyticsEvent("tipping", "IntegrationTip", selectedLeague.key,
                    selectedLeague.competition.id));
        }
    }

    public void handleAction(PendingAction action) {
        action.markHandled();
        // Action types: 0 round, 1 game type, 2 ladder, 3 league
        switch (action.getType()) {
            // Each target goes to a setter with checkSubmitPending false, so a confirmed action is
            // not queued again.
            case 0:
                setRound(action.getTarget(), false);
                break;
            case 1:
                setGameType(selectedLeague.findById(action.getTarget()), false);
                break;
            case 2:
                navigationManager.openLadder();
                break;
            case 3:
                // If the list is null or the id is not in it, the league stays unchanged.
                List<League> leagues = leagueList.getValue();
                if (leagues != null) {
                    for (League league : leagues) {
                        if (league.id == action.getTarget()) {
                            setSelectedLeague(league, false);
                            break;
                        }
                    }
                }
        }
    }

    public AnalyticsEvent buildSubmitEvent() {
        return new AnalyticsEvent("tipping", getSubmitEventName(), selectedLeague.key,
                selectedLeague.competition.id);
    }

    public void submitTips() {
        showProgress();
        // Sends a snapshot of the tips, options, selected options and team options, plus the round
        // range, which may be null.
        fetchUseCase.execute(new SubmitCallback(this), new SubmitRequest(selectedLeague,
                selectedGameType.code, selectedRound,
                tippingState.getTips(), tippingState.getOptions(), tippingState.getSelectedOptions(), tippingState.getTeamOptions(), firstRound, lastRound));
    }

    public AnalyticsEvent2 buildGameTypeEvent() {
        return new AnalyticsEvent2("tipping", getGameTypeName(), selectedLeague.key,
                selectedLeague.competition.id);
    }
}
