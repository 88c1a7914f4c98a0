package callback;

import io.reactivex.observers.DisposableCompletableObserver;
import listener.SettingsCallbacks;

/** Tells whether a settings update (e.g. the display name) went through. */
public class UpdateCallback extends DisposableCompletableObserver {
    private final SettingsCallbacks callbacks;

    public UpdateCallback(SettingsCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public void onComplete() {
        callbacks.onSettingsSaved(true);
    }

    @Override
    public void onError(Throwable e) {
        callbacks.onSettingsSaved(false);
    }
}
