package callback;

import io.reactivex.observers.DisposableSingleObserver;
import listener.TermsListener;

/**
 * Hands the terms text to the listener. TermsRepository logs a failure.
 */
public class TermsCallback extends DisposableSingleObserver<String> {
    private final TermsListener listener;

    public TermsCallback(TermsListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(String terms) {
        listener.onTermsLoaded(terms);
    }

    @Override
    public void onError(Throwable e) {
    }
}
