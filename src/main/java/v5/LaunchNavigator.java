package v5;

import android.net.Uri;

/**
 * Where the launch screen can go next.
 */
public interface LaunchNavigator {
    void openUpgrade();

    /**
     * Opens uri for the signed-in user; null opens the dashboard.
     */
    void openDeepLink(Uri uri);

    /**
     * Opens the splash screen, keeping uri for after the sign-in.
     */
    void openSplash(Uri uri);

    /**
     * The link the launch screen was started with, or null.
     */
    Uri getIntentUri();
}
