package callback;

import io.reactivex.observers.DisposableCompletableObserver;

/**
 * The answer to a preferences save. The screen already shows the new flags, so neither outcome
 * changes anything.
 */
public class UpdatePreferencesCallback extends DisposableCompletableObserver {
    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
    }
}
