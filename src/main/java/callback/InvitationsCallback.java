package callback;

import contract.InvitationsListener;
import io.reactivex.observers.DisposableCompletableObserver;

/**
 * Tells the listener once the invitations went out. A failure tells nothing, so they can be sent
 * again.
 */
public class InvitationsCallback extends DisposableCompletableObserver {
    private final InvitationsListener listener;

    public InvitationsCallback(InvitationsListener listener) {
        this.listener = listener;
    }

    @Override
    public void onComplete() {
        listener.onInvitationsSent();
    }

    @Override
    public void onError(Throwable e) {
    }
}
