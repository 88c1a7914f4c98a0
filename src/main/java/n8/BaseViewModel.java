package n8;

import com.dorvolin.footytips.presentation.model.ErrorDisplayModel;

import java.util.List;

import league.League;
import livescore.LiveScoreUseCase;
import mapper.ScoresMapper;
import score.ScoreModel;
import z7.LeagueConfigModel;

/**
 * Base of the tipping screens' view models: a league's round with live scores. Progress is the
 * loading state; a reload asks the league's live scores again and the round's data (loadTipping),
 * and live scores go to addTips.
 */
public abstract class BaseViewModel extends base.BaseViewModel {

    protected BaseViewModel(LiveScoreUseCase liveScoreUseCase, ScoresMapper scoresMapper) {
        super(liveScoreUseCase, scoresMapper);
    }

    /** The league whose round is shown; null before one is picked. */
    public abstract League getSelectedLeague();

    public abstract LeagueConfigModel getGameType();

    /** Loads the round's data. */
    public abstract void loadTipping();

    /** Takes the live scores of the round's matches. */
    public abstract void addTips(List<? extends ScoreModel> items);

    public void showProgress() {
        loadingState.setValue(true);
    }

    public void hideProgress() {
        loadingState.setValue(false);
    }

    /** Errors are delivered once, so none waits to be cleared. */
    public void clearError() {
    }

    /** Ends the progress and shows the error, when there is one. */
    protected void handleError(ErrorDisplayModel error) {
        hideProgress();
        if (error != null) {
            onError(error);
        }
    }

    /** Reloads the round shown (a pull to refresh when fromSwipe). */
    protected void refresh(boolean fromSwipe) {
        LeagueConfigModel gameType = getGameType();
        reloadLeague(getSelectedLeague(), gameType == null ? null : gameType.code);
    }

    /** Asks the league's live scores again and reloads its round. */
    protected void reloadLeague(League league, String gameType) {
        loadLiveScores(league, gameType);
        loadTipping();
    }

    /** Follows the live scores of the league shown. */
    @Override
    public void refreshScores() {
        LeagueConfigModel gameType = getGameType();
        loadLiveScores(getSelectedLeague(), gameType == null ? null : gameType.code);
    }

    @Override
    public void onScoresLoaded(List<? extends ScoreModel> scoreModelList) {
        addTips(scoreModelList);
    }
}
