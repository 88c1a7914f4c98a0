/*
 * Hands out one shared OneID instance for the app, created on the first get call. get first asks
 * the SDK for its shared instance. If that throws IllegalStateException, the SDK has not been set
 * up yet, so it is initialized with the production environment, this app's client id and the
 * device's language tag, and the shared instance is read again.
 */
package oneid;

import android.content.Context;

import com.disney.id.android.Config;
import com.disney.id.android.OneID;
import com.disney.id.android.OneIDListener;

import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Singleton;

import dagger.hilt.android.qualifiers.ApplicationContext;

/** The OneID SDK, set up with the app's client id on first use. */
@Singleton
public class OneIdSdk {
    public static final String CLIENT_ID = "ESPN-FOOTYTIPS.AND";

    private final Context context;
    private OneID oneID;

    @Inject
    public OneIdSdk(@ApplicationContext Context context) {
        // The application context is kept rather than the caller's, so no activity is held here.
        this.context = context.getApplicationContext();
    }

    /**
     * Synchronized so that two first calls cannot both initialize the SDK.
     */
    public synchronized OneID get() {
        if (oneID == null) {
            try {
                oneID = OneID.shared();
            } catch (IllegalStateException notSetUp) {
                Config config = new Config(OneID.Environment.PROD, CLIENT_ID, Locale.getDefault().toLanguageTag(),
                        OneID.LogLevel.DEBUG);
                OneID.initialize(config, new OneIDListener() {
                    @Override
                    public void onLogout() {
                    }

                    @Override
                    public void onTokenRefreshFailure() {
                    }

                    @Override
                    public void onTokenRefreshSuccess() {
                    }
                }, context, state -> {
                });
                oneID = OneID.shared();
            }
        }
        return oneID;
    }
}
