package base;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import league.League;
import livescore.LiveScoreUseCase;
import mapper.ScoresMapper;
import score.ScoreModel;

/**
 * A view model whose screen shows live scores: loadLiveScores starts them for a league (they keep
 * coming while the screen lives), onScoresLoaded receives each batch, and refreshScores is
 * where a subclass decides when to ask. loadingState is true while scores are being asked for.
 */
public abstract class BaseViewModel extends AppViewModel {
    private final LiveScoreUseCase liveScoreUseCase;
    private final ScoresMapper scoresMapper;
    protected final MutableLiveData<Boolean> loadingState = new MutableLiveData<>(false);

    protected BaseViewModel(LiveScoreUseCase liveScoreUseCase, ScoresMapper scoresMapper) {
        this.liveScoreUseCase = liveScoreUseCase;
        this.scoresMapper = scoresMapper;
    }

    public abstract void refreshScores();

    public abstract void onScoresLoaded(List<? extends ScoreModel> scoreModelList);

    /** Starts the live scores of the league (its game type does not change them); a null league asks nothing. */
    protected void loadLiveScores(League league, String gameType) {
        if (league == null || league.slug == null) {
            return;
        }
        loadingState.setValue(true);
        liveScoreUseCase.execute(league.slug, wrapper -> {
            loadingState.setValue(false);
            onScoresLoaded(scoresMapper.map(wrapper));
        }, error -> loadingState.setValue(false));
    }

    /** Stops the live scores started by loadLiveScores. */
    protected void stopLiveScores() {
        liveScoreUseCase.dispose();
    }

    public MutableLiveData<Boolean> getLoadingState() {
        return loadingState;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        liveScoreUseCase.dispose();
    }
}
