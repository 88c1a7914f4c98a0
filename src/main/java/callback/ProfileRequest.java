package callback;

import io.reactivex.observers.DisposableCompletableObserver;

/**
 * One profile refresh. The fresh profile reaches the screens through the session
 * (SessionCallback); ProfileRepository logs a failure.
 */
public class ProfileRequest extends DisposableCompletableObserver {
    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
    }
}
