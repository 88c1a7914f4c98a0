package o8;

import android.content.res.Resources;

/**
 * Converts dp to pixels with the system display metrics.
 */
public final class DensityUtils {
    private DensityUtils() {
    }

    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /** The same as dpToPx. */
    public static int dp(int dp) {
        return dpToPx(dp);
    }
}
