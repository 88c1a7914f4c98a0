package subscriber;

import io.reactivex.observers.DisposableCompletableObserver;
import listener.CompetitionsListener;

/**
 * Once the user has left a competition, asks for their competitions again. A failure changes
 * nothing.
 */
public class LeaveCompetitionCallback extends DisposableCompletableObserver {
    private final CompetitionsListener listener;

    public LeaveCompetitionCallback(CompetitionsListener listener) {
        this.listener = listener;
    }

    @Override
    public void onComplete() {
        listener.onRefresh();
    }

    @Override
    public void onError(Throwable e) {
    }
}
