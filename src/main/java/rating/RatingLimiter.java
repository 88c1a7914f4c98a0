package rating;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Inject;

import dagger.hilt.android.qualifiers.ApplicationContext;

/**
 * Limits the app-rating prompt: it is offered at most once in {@link #INTERVAL_MILLIS}, and a
 * yes from {@link #shouldShow()} counts as the prompt being shown.
 */
public class RatingLimiter {

    static final long INTERVAL_MILLIS = 90L * 24 * 60 * 60 * 1000;
    private static final String PREFS = "rating_limiter";
    private static final String KEY_LAST_SHOWN = "last_shown";

    private final SharedPreferences preferences;

    @Inject
    public RatingLimiter(@ApplicationContext Context context) {
        preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public boolean shouldShow() {
        long now = System.currentTimeMillis();
        long lastShown = preferences.getLong(KEY_LAST_SHOWN, 0L);
        if (lastShown != 0L && now - lastShown < INTERVAL_MILLIS) {
            return false;
        }
        preferences.edit().putLong(KEY_LAST_SHOWN, now).apply();
        return true;
    }
}
