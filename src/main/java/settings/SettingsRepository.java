/*
 * Fetches the settings from the API and delivers them to the callback on the main thread, keeping
 * at most one request of this repository running.
 */
package settings;

import com.dorvolin.footytips.data.net.FootytipsApi;

import callback.SettingsCallback;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import session.TokenStore;

import javax.inject.Inject;

/**
 * The signed-in user's settings. Signed out there are none, and request does nothing.
 */
public class SettingsRepository {
    private final FootytipsApi api;
    private final TokenStore tokenStore;
    private Disposable running;

    @Inject
    public SettingsRepository(FootytipsApi api, TokenStore tokenStore) {
        this.api = api;
        this.tokenStore = tokenStore;
    }

    public void request(SettingsCallback callback) {
        // Any earlier request is disposed first, so its callback no longer fires once a new
        // request starts.
        cancel();
        // Without a stored token nothing is sent and the callback is never called.
        if (tokenStore.getToken() != null) {
            running = api.getSettings().observeOn(AndroidSchedulers.mainThread()).subscribeWith(callback);
        }
    }

    public void cancel() {
        if (running != null) {
            running.dispose();
            // Cleared so that a second cancel does nothing.
            running = null;
        }
    }
}
