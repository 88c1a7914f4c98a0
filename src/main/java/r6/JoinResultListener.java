/*
 * Adapts an Rx Completable to a JoinListener. Completion reports the join as succeeded, and any
 * error is wrapped in an ErrorDisplayModel for the listener to show.
 */
package r6;

import com.dorvolin.footytips.presentation.model.ErrorDisplayModel;

import io.reactivex.observers.DisposableCompletableObserver;
import o6.JoinListener;

/** Passes the outcome of a join request on to its listener. */
public class JoinResultListener extends DisposableCompletableObserver {
    private final JoinListener listener;

    public JoinResultListener(JoinListener listener) {
        this.listener = listener;
    }

    @Override
    public void onComplete() {
        listener.onJoinSuccess();
    }

    @Override
    public void onError(Throwable e) {
        listener.onJoinFailure(new ErrorDisplayModel(e));
    }
}
