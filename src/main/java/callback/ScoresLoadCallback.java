/*
 * Single observer for one member-scores request; on success it builds the items, hands them over
 * with setScores and only then calls onScoresReady, so the presenter has the list before it hears
 * the load is done.
 */
package callback;

import com.dorvolin.footytips.data.competition.model.MemberScoreListModel;
import com.dorvolin.footytips.presentation.model.ErrorDisplayModel;

import java.util.ArrayList;
import java.util.List;

import contract.ScoresPresenter;
import entity.MemberScoreSource;
import entity.ScoreItem;
import io.reactivex.observers.DisposableSingleObserver;

/**
 * Hands a member's loaded round scores to the presenter, then says the load is done; a failure
 * goes to its onError.
 */
public class ScoresLoadCallback extends DisposableSingleObserver<MemberScoreListModel> {
    private final ScoresPresenter presenter;

    public ScoresLoadCallback(ScoresPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(MemberScoreListModel list) {
        List<ScoreItem> scores = new ArrayList<>();
        // A null score list is treated as empty, so the presenter still gets an empty list and the
        // ready call.
        if (list.getScores() != null) {
            for (MemberScoreSource score : list.getScores()) {
                // Each source row becomes one item holding its round, round score and adjusted
                // score, in the source order.
                scores.add(new ScoreItem(score.getRound(), score.getRoundScore(), score.getAdjustedScore()));
            }
        }
        presenter.setScores(scores);
        presenter.onScoresReady();
    }

    @Override
    public void onError(Throwable e) {
        presenter.onError(new ErrorDisplayModel(e));
    }
}
