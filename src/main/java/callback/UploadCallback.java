/*
 * Completable observer for one upload: completion reports true and any error false to
 * onImageUploaded, so the callee gets exactly one answer with no error detail.
 */
package callback;

import display.OddsCallbacks;
import io.reactivex.observers.DisposableCompletableObserver;

/** Tells the callbacks whether the picture upload went through. */
public class UploadCallback extends DisposableCompletableObserver {
    private final OddsCallbacks callbacks;

    public UploadCallback(OddsCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public void onComplete() {
        callbacks.onImageUploaded(true);
    }

    @Override
    public void onError(Throwable e) {
        callbacks.onImageUploaded(false);
    }
}
