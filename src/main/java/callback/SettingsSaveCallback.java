package callback;

import io.reactivex.observers.DisposableCompletableObserver;
import listener.PreferencesCallbacks;

/** Tells whether the preferences screen's save (league preferences or general settings) went through. */
public class SettingsSaveCallback extends DisposableCompletableObserver {
    private final PreferencesCallbacks callbacks;

    public SettingsSaveCallback(PreferencesCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public void onComplete() {
        callbacks.onPreferencesSaved(true);
    }

    @Override
    public void onError(Throwable e) {
        callbacks.onPreferencesSaved(false);
    }
}
