/*
 * Shows a message as a long-duration Material snackbar anchored to the given view.
 */
package o8;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public final class SnackbarUtils {
    private SnackbarUtils() {
    }

    public static void show(String message, View view) {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
    }
}
