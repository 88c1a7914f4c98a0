package callback;

import com.dorvolin.footytips.presentation.model.ErrorDisplayModel;

import contract.ScoresPresenter;
import io.reactivex.observers.DisposableCompletableObserver;

/**
 * Says a save of adjusted scores is done, so the edited scores are shown; a failure goes to the
 * presenter's onError.
 */
public class ScoreUpdateCallback extends DisposableCompletableObserver {
    private final ScoresPresenter presenter;

    public ScoreUpdateCallback(ScoresPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onComplete() {
        presenter.onScoresReady();
    }

    @Override
    public void onError(Throwable e) {
        presenter.onError(new ErrorDisplayModel(e));
    }
}
