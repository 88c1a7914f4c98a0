package notification;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import javax.inject.Inject;

import dagger.hilt.android.qualifiers.ApplicationContext;

/**
 * Asks for the notification permission (Android 13 and later) from a fragment: {@link
 * #register(Fragment)} in onCreate, {@link #showPrompt()} once the fragment is showing, {@link
 * #unregister()} when its view goes. A refusal is remembered and the prompt not shown again.
 */
public class NotificationsUtil {

    private static final String PREFS = "notifications";
    private static final String KEY_DECLINED = "decline_notification_permission";

    private final Context context;
    private final SharedPreferences preferences;

    @Nullable
    private ActivityResultLauncher<String> launcher;

    @Inject
    public NotificationsUtil(@ApplicationContext Context context) {
        this.context = context;
        this.preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Must run before the fragment is created (onCreate at the latest). */
    public void register(Fragment fragment) {
        launcher = fragment.registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> {
            if (!granted) {
                preferences.edit().putBoolean(KEY_DECLINED, true).apply();
            }
        });
    }

    public void unregister() {
        if (launcher != null) {
            launcher.unregister();
            launcher = null;
        }
    }

    /** Asks for the permission unless it is granted, not needed, or was refused before. */
    public void showPrompt() {
        if (launcher == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            return;
        }
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
                || preferences.getBoolean(KEY_DECLINED, false)) {
            return;
        }
        launcher.launch(Manifest.permission.POST_NOTIFICATIONS);
    }
}
