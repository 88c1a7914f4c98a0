package analytics;

import android.util.Log;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The app's analytics: every screen view and action goes to the log with the targeting of the
 * league the user looks at.
 */
@Singleton
public class Analytics {
    private static final String TAG = "analytics";
    private String targeting = "";

    @Inject
    public Analytics() {
    }

    public void track(AnalyticsEvent event) {
        record((event instanceof ScreenEvent ? "screen " : "event ") + event.getName());
    }

    public void trackEvent(AnalyticsEvent event) {
        track(event);
    }

    public void trackScreen(AnalyticsEvent event) {
        track(event);
    }

    public void trackAction(String action) {
        record("action " + action);
    }

    public void updateTargeting(int userId, String sport, String league, String gameType) {
        targeting = userId + ":" + sport + ":" + league + ":" + gameType;
    }

    private void record(String entry) {
        Log.i(TAG, entry + (targeting.isEmpty() ? "" : " [" + targeting + "]"));
    }
}
