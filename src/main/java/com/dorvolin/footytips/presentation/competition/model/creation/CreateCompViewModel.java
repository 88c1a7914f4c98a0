/*
 * Resolves a league slug into the chosen league and its selectable games, loads scoring options
 * for it, and submits the competition either as a new one or as an edit. Leagues come from
 * gamesRepository into onLeaguesLoaded, which hands a pending addLeagueSlug to loadSelectedLeague.
 * That method publishes selectedLeague and gameSelections and, when hasScoring is set, asks
 * creationUseCase for scoring options, which return through onScoringOptionsLoaded. submit sends
 * either creationModel or a SaveRequest keyed by editModel.id. onAddLeagueResult and
 * onAddLadderResult record the returned ladders under the current slug. loadingState and
 * competitionSaved stay null until their getters are called, so every update to them is guarded.
 */
package com.dorvolin.footytips.presentation.competition.model.creation;

import dagger.hilt.android.lifecycle.HiltViewModel;

import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import config.AppConfig;

import com.dorvolin.footytips.data.model.CompetitionLeagueDisplayModel;

import usecase.ConfigUseCase;

import converter.BracketRepository;
import converter.LeagueRepository;

import games.GamesRepository;

import usecase.CreationRepository;
import usecase.CreationUseCase;
import usecase.SaveRepository;

import base.AppViewModel;

import com.dorvolin.footytips.presentation.model.ErrorDisplayModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import mapper.LadderRepository;

import scoring.CompetitionCreationModel;
import scoring.EditModel;
import scoring.GameSelection;
import scoring.SaveRequest;
import scoring.ScoringRequest;
import scoring.ScoringState;

import setup.CreateCompListener;

import subscriber.FetchGamesCallback;
import callback.FragmentViewListener;

import suggestion.AddLeagueResult;
import com.dorvolin.footytips.presentation.competition.model.CompetitionAdminModel;

import edit.EditRepository;

import ladder.LadderItem;

import handler.CreateCompetitionCallback;
import handler.CreateLadderCallback;
import handler.EditCompetitionCallback;

import league.League;
import league.PagingConfig;

/**
 * Holds the state of creating or editing a competition: the chosen league, selected games, added
 * leagues and ladders, and scoring options. Plain fields survive recreation through
 * saveState/restoreState.
 */
@HiltViewModel
public class CreateCompViewModel extends AppViewModel implements CreateCompListener {
    /**
     * Bundle keys shared by saveState and restoreState. Renaming one loses any values saved under
     * the old key.
     */
    private final String selectedGamesKey = "KEY_SELECTED_GAMES";
    private final String addLeagueSlugKey = "KEY_ADD_LEAGUE_SLUG";
    private final String hasScoringKey = "KEY_HAS_SCORING";
    private final String addedLeaguesKey = "KEY_ADDED_LEAGUES";
    private final String addedLaddersKey = "KEY_ADDED_LADDERS";
    private final String creationModelKey = "KEY_CREATION_MODEL";
    private final String editModelKey = "KEY_EDIT_MODEL";
    private final CreationUseCase creationUseCase;
    private final GamesRepository gamesRepository;
    private final CreationRepository creationRepository;
    private final SaveRepository saveRepository;
    private final ConfigUseCase editRepository;
    private final EditRepository bracketRepository;
    private final BracketRepository leagueRepository;
    private final LeagueRepository ladderRepository;
    private final LadderRepository competitionRepository;

    /**
     * Slugs of the chosen games. Null means none chosen yet, and loadSelectedLeague then leaves
     * each selection flag as the repository built it.
     */
    private List<String> selectedGames;
    private CompetitionCreationModel creationModel;
    private EditModel editModel;
    /**
     * Slug of the league being added. loadSelectedLeague, getLaddersForLeague and both result
     * callbacks key on it.
     */
    private String addLeagueSlug;
    private List<String> addedLeagues;
    /**
     * Ladders already in the competition, each tagged with its league's slug. They are used to
     * hide games that already have a ladder.
     */
    private List<LadderItem> addedLadders;
    /**
     * When true, resolving a league goes on to load scoring options.
     */
    private boolean hasScoring;

    MutableLiveData<List<League>> leagues = new MutableLiveData<>();
    MutableLiveData<League> selectedLeague = new MutableLiveData<>();
    MutableLiveData<List<GameSelection>> gameSelections = new MutableLiveData<>();
    private MutableLiveData<List<ScoringState>> scoringOptions = new MutableLiveData<>();
    /**
     * competitionSaved, loadingState and config are created lazily by their getters.
     */
    private MutableLiveData<Boolean> competitionSaved;
    private MutableLiveData<Boolean> loadingState;
    private MutableLiveData<AppConfig> config;

    @Inject
    public CreateCompViewModel(CreationUseCase creationUseCase, GamesRepository gamesRepository, CreationRepository creationRepository, SaveRepository saveRepository, ConfigUseCase editRepository, EditRepository bracketRepository, BracketRepository leagueRepository, LeagueRepository ladderRepository, LadderRepository competitionRepository) {
        this.creationUseCase = creationUseCase;
        this.gamesRepository = gamesRepository;
        this.creationRepository = creationRepository;
        this.saveRepository = saveRepository;
        this.editRepository = editRepository;
        this.bracketRepository = bracketRepository;
        this.leagueRepository = leagueRepository;
        this.ladderRepository = ladderRepository;
        this.competitionRepository = competitionRepository;
    }

    private void loadScoringOptions() {
        // loadingState is null until getLoadingState has been called.
        if (this.loadingState != null) {
            this.loadingState.setValue(true);
        }
        final League league = selectedLeague.getValue();
        // The scoring request cannot be built without a resolved league, so the league is resolved
        // first. loadSelectedLeague only comes back here when hasScoring is true.
        if (league == null) {
            loadSelectedLeague();
        } else {
            // selectedGames may still be null here.
            final ScoringRequest request = new ScoringRequest(league.config.sportId, league.slug, selectedGames);
            creationUseCase.execute(new CreateLadderCallback(this, ladderRepository), request);
        }
    }

    private void fetchLeagues() {
        if (loadingState != null) {
            loadingState.setValue(true);
        }
        gamesRepository.load(new FetchGamesCallback(this, bracketRepository), new PagingConfig(false, true, true, false, false));
    }

    private void editCompetition() {
        final SaveRequest request = buildEditModel();
        // Requires editModel; submit only takes this path when it is set.
        request.competitionId = editModel.id;
        saveRepository.execute(new EditCompetitionCallback(this, competitionRepository), request);
    }

    /**
     * Built from the currently selected league, selected games and scoring options. Any of these
     * may still be null.
     */
    private SaveRequest buildEditModel() {
        final League league = selectedLeague.getValue();
        final SaveRequest editModel = new SaveRequest(league);
        editModel.gameSlugs = selectedGames;
        // the scoring states are handed on as the request's scoring items
        editModel.scoring = scoringOptions.getValue();
        return editModel;
    }

    private void createCompetition() {
        // creationModel must already exist, through getCreationModel or restoreState; reset sets
        // it back to null.
        creationModel.update(buildEditModel());
        creationRepository.execute(new CreateCompetitionCallback(this, competitionRepository), creationModel);
    }

    public boolean isEditMode() {
        // After a new competition is saved, onAddLeagueResult sets editModel while creationModel
        // remains. This method then stays false even though submit goes on to edit.
        return creationModel == null && editModel != null;
    }

    /**
     * Each call replaces the field with a new LiveData. Only the last instance returned receives
     * updates, and before the first call a saved competition is not reported.
     */
    public LiveData<Boolean> getCompetitionSaved() {
        return competitionSaved = new MutableLiveData<>();
    }

    /**
     * Only plain fields are restored. LiveData contents such as leagues and scoring options load
     * again on demand through their getters.
     */
    public void restoreState(Bundle state) {
        if (state == null) {
            return;
        }
        // Missing keys restore as null, which the other methods treat as nothing chosen;
        // hasScoring defaults to false.
        selectedGames = state.getStringArrayList(selectedGamesKey);
        addedLeagues = state.getStringArrayList(addedLeaguesKey);
        addedLadders = state.getParcelableArrayList(addedLaddersKey);
        addLeagueSlug = state.getString(addLeagueSlugKey);
        hasScoring = state.getBoolean(hasScoringKey, false);
        creationModel = state.getParcelable(creationModelKey);
        editModel = state.getParcelable(editModelKey);
    }

    public void saveState(Bundle state) {
        if (state == null) {
            return;
        }
        // Each list must be an ArrayList or null for these casts to succeed.
        state.putStringArrayList(selectedGamesKey, (ArrayList<String>) selectedGames);
        state.putStringArrayList(addedLeaguesKey, (ArrayList<String>) addedLeagues);
        state.putParcelableArrayList(addedLaddersKey, (ArrayList<LadderItem>) addedLadders);
        state.putString(addLeagueSlugKey, addLeagueSlug);
        state.putBoolean(hasScoringKey, hasScoring);
        state.putParcelable(creationModelKey, creationModel);
        state.putParcelable(editModelKey, editModel);
    }

    /**
     * Choosing a league clears the game selection and turns scoring off, which discards any loaded
     * scoring options, before the league is resolved.
     */
    public void setAddLeagueSlug(String slug) {
        addLeagueSlug = slug;
        selectedGames = null;
        setHasScoring(false);
        loadSelectedLeague();
    }

    public void loadCompetition(CompetitionAdminModel comp) {
        // Clearing first drops any earlier creation state, including creationModel, so isEditMode
        // becomes true.
        reset();
        editModel = new EditModel(comp.getId(), comp.getName());
        // Collects the getLeague() value of each league entry into the added leagues list.
        final List leagues = new ArrayList<>();
        if (comp.getLeagues() != null) {
            for (CompetitionLeagueDisplayModel model : comp.getLeagues()) {
                leagues.add(model.getLeague());
            }
        }
        // A null league or ladder list stays null, while a present but empty one becomes an empty
        // list. Ladders are copied, so later additions change only this view model's list.
        addedLeagues = comp.getLeagues() == null ? null : leagues;
        addedLadders = comp.getLadders() != null ? new ArrayList<>(comp.getLadders()) : null;
    }

    void loadSelectedLeague() {
        final List<League> leagues = this.leagues.getValue();
        // When leagues are not loaded yet, fetching them leads to onLeaguesLoaded, which calls
        // back here if a slug is pending.
        if (leagues == null) {
            fetchLeagues();
        } else {
            for (League league : leagues) {
                // A slug matching no league, or a null slug, publishes nothing.
                if (league.slug.equals(addLeagueSlug)) {
                    selectedLeague.setValue(league);
                    // get selectable games, excluding games that already have a ladder in this league
                    final List<GameSelection> gameSelections = leagueRepository.toGameSelections(league.gameTypes);
                    if (selectedGames != null) {
                        for (GameSelection gameSelection : gameSelections) {
                            // Restores earlier choices by slug.
                            gameSelection.selected = selectedGames.contains(gameSelection.game.slug);
                        }
                    }
                    // Example: games with ids 1, 2 and 3, plus one ladder in this league for game
                    // 2, leave selections for games 1 and 3.
                    for (LadderItem ladder : getLaddersForLeague()) {
                        for (Iterator<GameSelection> iterator = gameSelections.iterator(); iterator.hasNext(); ) {
                            final GameSelection gameSelection = iterator.next();
                            if (gameSelection.game.id == ladder.game.id) {
                                iterator.remove();
                            }
                        }
                    }
                    this.gameSelections.setValue(gameSelections);
                    // With scoring on, the scoring options request follows as soon as the league
                    // is known.
                    if (hasScoring) {
                        loadScoringOptions();
                    }
                    break;
                }
            }
        }
    }

    /**
     * Like getCompetitionSaved, each call replaces the field, and only the latest instance receives
     * updates.
     */
    public LiveData<Boolean> getLoadingState() {
        return loadingState = new MutableLiveData<>();
    }

    @Override
    public void onAddLeagueResult(boolean success, AddLeagueResult result) {
        if (loadingState != null) {
            loadingState.setValue(false);
        }
        // On success the new competition's id becomes editModel, so the next submit edits it
        // instead of creating another. creationModel must be non-null here for its name.
        if (success) {
            editModel = new EditModel(result.competitionId, creationModel.getName());
            // The new list holds only the current slug, and the returned ladders replace any
            // earlier ones, unlike onAddLadderResult, which appends.
            addedLeagues = new ArrayList<String>(1);
            addedLeagues.add(addLeagueSlug);
            for (LadderItem ladder : result.ladders) {
                // Tags each ladder with its league so that getLaddersForLeague can find it.
                ladder.leagueSlug = addLeagueSlug;
            }
            addedLadders = result.ladders;
            if (competitionSaved != null) {
                competitionSaved.setValue(true);
            }
        }
    }

    public void submit() {
        if (loadingState != null) {
            loadingState.setValue(true);
        }
        // editModel decides the path; loadCompetition or a successful creation sets it.
        if (editModel == null) {
            createCompetition();
        } else {
            editCompetition();
        }
    }

    /**
     * Replaces in place the first scoring option with a matching id and ignores an unknown id. The
     * LiveData is not republished.
     */
    public void updateScoringOption(ScoringState option) {
        final List<ScoringState> options = this.scoringOptions.getValue();
        if (options == null) {
            return;
        }
        for (int i = 0; i < options.size(); i++) {
            if (options.get(i).hasId(option.id)) {
                options.set(i, option);
                break;
            }
        }
    }

    public boolean hasSelectedGames() {
        // Counts the selected games without touching the selectedGames field; loadSelectedGames
        // does the same and also stores the slugs.
        final List<String> selectedGames = new ArrayList<>();
        final List<GameSelection> gameSelections = this.gameSelections.getValue();
        if (gameSelections == null) {
            return false;
        }
        for (GameSelection selection : gameSelections) {
            if (selection.selected) {
                selectedGames.add(selection.game.slug);
            }
        }
        return !selectedGames.isEmpty();
    }

    @Override
    public void onLeaguesLoaded(List<League> leagues) {
        if (loadingState != null) {
            loadingState.setValue(false);
        }
        // A pending slug is resolved at once, so the league and its games publish without another
        // request.
        this.leagues.setValue(leagues);
        if (addLeagueSlug != null) {
            loadSelectedLeague();
        }
    }

    @Override
    public void setConfig(AppConfig config) {
        // config is null until getConfig has been called.
        this.config.setValue(config);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        creationUseCase.dispose();
        gamesRepository.cancel();
        creationRepository.dispose();
        saveRepository.dispose();
        editRepository.cancel();
    }

    @Override
    public void onAddLadderResult(boolean success, AddLeagueResult result) {
        if (loadingState != null) {
            loadingState.setValue(false);
        }
        // On success the slug and the returned ladders are appended, creating either list if it is
        // still null, so earlier leagues and ladders are kept.
        if (success) {
            if (addedLeagues == null) {
                addedLeagues = new ArrayList<>(1);
            }
            addedLeagues.add(addLeagueSlug);
            if (addedLadders == null) {
                addedLadders = new ArrayList<>(result.ladders.size());
            }
            for (LadderItem ladder : result.ladders) {
                ladder.leagueSlug = addLeagueSlug;
            }
            addedLadders.addAll(result.ladders);
            if (competitionSaved != null) {
                competitionSaved.setValue(true);
            }
        }
    }

    @Override
    public void onScoringOptionsLoaded(List<ScoringState> data) {
        if (loadingState != null) {
            loadingState.setValue(false);
        }
        scoringOptions.setValue(data);
    }

    public boolean loadSelectedGames() {
        // The field is replaced even when there are no game selections, leaving an empty list
        // instead of null. Example: selections A on, B off and C on give ["A", "C"] and return
        // true.
        selectedGames = new ArrayList<>();
        final List<GameSelection> gameSelections = this.gameSelections.getValue();
        if (gameSelections == null) {
            return false;
        }
        for (GameSelection gameSelection : gameSelections) {
            if (gameSelection.selected) {
                selectedGames.add(gameSelection.game.slug);
            }
        }
        return !selectedGames.isEmpty();
    }

    public List<String> getAddedLeagues() {
        // Creates the list on demand and returns that same instance, so a caller's additions are
        // saved by saveState.
        if (addedLeagues == null) {
            addedLeagues = new ArrayList<>();
        }
        return addedLeagues;
    }

    /**
     * The first call creates the LiveData and starts the load exactly once. setConfig expects
     * this call to have happened first.
     */
    public LiveData<AppConfig> getConfig() {
        if (config == null) {
            config = new MutableLiveData<>();
            editRepository.request(new FragmentViewListener(this));
        }
        return config;
    }

    public CompetitionCreationModel getCreationModel() {
        // Created on first use; createCompetition relies on this having happened.
        if (creationModel == null) {
            creationModel = new CompetitionCreationModel();
        }
        return creationModel;
    }

    public EditModel getEditModel() {
        return editModel;
    }

    /** The games of the selected league as last loaded; empty before the league is resolved. */
    public List<GameSelection> getGames() {
        final List<GameSelection> games = gameSelections.getValue();
        // The fallback list is new on each call and is not stored.
        return games == null ? new ArrayList<>() : games;
    }

    public void setLoading(boolean loading) {
        if (loadingState != null) {
            loadingState.setValue(loading);
        }
    }

    /** The selected league has no games (or no scoring for them) left to add to the competition. */
    public void showNoGamesError() {
        onError(new ErrorDisplayModel("This sport has no games left to add to the competition.", 0));
    }

    public LiveData<List<GameSelection>> getGameSelections() {
        // Asking for games before a league is selected starts resolving it, which may first fetch
        // leagues.
        if (selectedLeague.getValue() == null) {
            loadSelectedLeague();
        }
        return gameSelections;
    }

    /**
     * Requests the scoring options only while none are loaded. After setHasScoring(false) or reset,
     * the fresh LiveData triggers a new request on the next call.
     */
    public LiveData<List<ScoringState>> getScoringOptions() {
        if (scoringOptions.getValue() == null) {
            loadScoringOptions();
        }
        return scoringOptions;
    }

    public LiveData<League> getSelectedLeagueLiveData() {
        // Each call while leagues is still empty starts another fetch. Once leagues exist, a
        // pending slug without a selected league is resolved.
        if (leagues.getValue() == null) {
            fetchLeagues();
        } else if (addLeagueSlug != null && selectedLeague.getValue() == null) {
            loadSelectedLeague();
        }
        return selectedLeague;
    }

    public LiveData<List<League>> getLeaguesLiveData() {
        // A fetch starts on every call until the leagues arrive.
        if (leagues.getValue() == null) {
            fetchLeagues();
        }
        return leagues;
    }

    public List<LadderItem> getLaddersForLeague() {
        List<LadderItem> laddersForLeague = new ArrayList<>();
        if (addedLadders != null) {
            for (LadderItem ladder : addedLadders) {
                // Each ladder must have a non-null leagueSlug; the result callbacks set one on the
                // ladders they receive.
                if (ladder.leagueSlug.equals(addLeagueSlug)) {
                    laddersForLeague.add(ladder);
                }
            }
        }
        return laddersForLeague;
    }

    /**
     * Turning scoring off swaps in a new scoring options LiveData. Observers of the old one see no
     * further updates.
     */
    public void setHasScoring(boolean hasScoring) {
        this.hasScoring = hasScoring;
        // Turning scoring on keeps the current LiveData and loads nothing by itself.
        if (!hasScoring) {
            scoringOptions = new MutableLiveData<>();
        }
    }

    /**
     * Leaves leagues and gameSelections in place, so loaded leagues need no refetch. The
     * scoringOptions and selectedLeague LiveData objects are replaced.
     */
    public void reset() {
        selectedGames = null;
        addedLeagues = null;
        addedLadders = null;
        addLeagueSlug = null;
        creationModel = null;
        editModel = null;
        hasScoring = false;
        // getCreationModel must be called again before a submit that creates a competition.
        scoringOptions = new MutableLiveData<>();
        selectedLeague = new MutableLiveData<>();
    }
}
