package contract;

import com.dorvolin.footytips.presentation.model.ErrorDisplayModel;

import java.util.List;

import entity.ScoreItem;

/**
 * The member scores screen's state holder: the loaded scores, the end of a load or save, a round
 * picked or cleared, and errors.
 */
public interface ScoresPresenter {
    void setScores(List<ScoreItem> scores);

    void onScoresReady();

    void selectScore(ScoreItem model);

    void selectPreviousRound();

    void clearScoreValue(ScoreItem model);

    void onError(ErrorDisplayModel errorDisplayModel);
}
