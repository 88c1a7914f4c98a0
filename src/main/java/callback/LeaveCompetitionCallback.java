package callback;

import com.dorvolin.footytips.presentation.model.ErrorDisplayModel;

import base.AppViewModel;
import io.reactivex.observers.DisposableCompletableObserver;
import listener.LeaveListener;

/** Tells the listener once the user has left the competition; a failure is shown as an error. */
public class LeaveCompetitionCallback extends DisposableCompletableObserver {
    private final LeaveListener listener;

    public LeaveCompetitionCallback(LeaveListener listener) {
        this.listener = listener;
    }

    @Override
    public void onComplete() {
        listener.onLeave();
    }

    @Override
    public void onError(Throwable e) {
        if (listener instanceof AppViewModel) {
            ((AppViewModel) listener).onError(new ErrorDisplayModel(e));
        }
    }
}
