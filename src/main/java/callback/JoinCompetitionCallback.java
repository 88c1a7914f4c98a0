/*
 * Completable observer for one join request; completion goes to the success side and an error to
 * the failure side.
 */
package callback;

import com.dorvolin.footytips.presentation.model.ErrorDisplayModel;

import io.reactivex.observers.DisposableCompletableObserver;
import listener.JoinFailureListener;
import listener.JoinSuccessListener;

/** Tells the listener whether joining the competition went through. */
public class JoinCompetitionCallback extends DisposableCompletableObserver {
    private final JoinSuccessListener successListener;
    private final JoinFailureListener failureListener;

    /**
     * The generic bound forces the caller to pass one object that implements both listener types;
     * it is stored twice so each outcome calls through the narrower interface.
     */
    public <L extends JoinSuccessListener & JoinFailureListener> JoinCompetitionCallback(L listener) {
        this.successListener = listener;
        this.failureListener = listener;
    }

    @Override
    public void onComplete() {
        successListener.onJoinSuccess();
    }

    @Override
    public void onError(Throwable e) {
        failureListener.onJoinFailure(new ErrorDisplayModel(e));
    }
}
