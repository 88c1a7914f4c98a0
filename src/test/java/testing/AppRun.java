package testing;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.dorvolin.footytips.R;
import com.dorvolin.footytips.presentation.view.activity.LaunchActivity;
import com.dorvolin.footytips.presentation.view.activity.MainActivity;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Runs the app as a user starts it: LaunchActivity, then the MainActivity it opens, with the main
 * looper's clock moving so the launch animation ends and the server's answers arrive.
 */
public final class AppRun {
    private AppRun() {
    }

    /**
     * Starts the launch screen with the intent, hands it newIntent (when not null) while it runs,
     * and returns the intent it opens.
     */
    public static Intent launch(Intent intent, Intent newIntent) throws InterruptedException {
        ActivityController<LaunchActivity> launch = Robolectric.buildActivity(LaunchActivity.class, intent).setup();
        showWindow(launch.get().getWindow().getDecorView());
        if (newIntent != null) {
            launch.newIntent(newIntent);
        }
        long deadline = System.currentTimeMillis() + 15_000;
        while (shadowOf(launch.get()).peekNextStartedActivity() == null) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("the launch screen opened nothing within 15 s");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        return shadowOf(launch.get()).getNextStartedActivity();
    }

    /**
     * Tells the views their window is on screen, as a device does once it shows the window;
     * Robolectric's windows stay hidden, so the launch animation's drawable would never run.
     */
    private static void showWindow(View view) {
        view.onVisibilityAggregated(true);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                showWindow(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** A launcher start, as the home screen icon gives. */
    public static Intent launcherIntent() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
    }

    /** A link opened from outside the app. */
    public static Intent linkIntent(String link) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(link));
    }

    /** Opens MainActivity with the intent and returns it once its first screen is shown. */
    public static MainActivity openMain(Intent intent) throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        long deadline = System.currentTimeMillis() + 15_000;
        while (screen(main) == null) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("MainActivity showed no screen within 15 s");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return main;
    }

    /** The screen MainActivity shows in its frame. */
    public static Fragment screen(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.baseFrameLayout);
    }
}
