package testing;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.disney.id.android.OneID;
import com.dorvolin.footytips.R;
import com.dorvolin.footytips.presentation.dashboard.view.fragment.newDesign.DashboardPagerContainerFragment;
import com.dorvolin.footytips.presentation.tipping.view.widget.TeamWidget;
import com.dorvolin.footytips.presentation.view.activity.LaunchActivity;
import com.dorvolin.footytips.presentation.view.activity.MainActivity;
import com.google.android.material.tabs.TabLayout;

import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Runs the app as a user starts it: LaunchActivity, then the MainActivity it opens, with the main
 * looper's clock moving so the launch animation ends and the server's answers arrive; a seed
 * account signed in, and what the window shows.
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
        waitUntil("what the launch screen opens", () -> shadowOf(launch.get()).peekNextStartedActivity() != null);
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
        waitUntil("MainActivity's first screen", () -> screen(main) != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return main;
    }

    /** The screen MainActivity shows in its frame. */
    public static Fragment screen(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.baseFrameLayout);
    }

    /** Launches the app and signs the account (a seed token) in from the splash screen; returns it on the home screen. */
    public static MainActivity signIn(String token) throws InterruptedException {
        return signIn(openMain(launch(launcherIntent(), null)), token);
    }

    /**
     * Presses the splash screen's OneID button, the OneID stand-in set to the account, and waits for
     * the home screen. Robolectric keeps one list of started activities: the sign-in's are dropped.
     */
    public static MainActivity signIn(MainActivity main, String token) throws InterruptedException {
        System.setProperty(OneID.PROPERTY_ACCOUNT, token);
        main.findViewById(R.id.buttonOneIdAuth).performClick();
        waitForScreen(main, DashboardPagerContainerFragment.class);
        while (shadowOf(main).getNextStartedActivity() != null) {
            // dropped
        }
        return main;
    }

    /** Runs the main looper, its clock moving, until the condition holds (30 s at most). */
    public static void waitUntil(String what, BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 30_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("not within 30 s: " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }

    /** Runs the main looper until MainActivity shows a screen of the class. */
    public static void waitForScreen(MainActivity main, Class<? extends Fragment> screen) throws InterruptedException {
        try {
            waitUntil(screen.getSimpleName(), () -> screen.isInstance(screen(main)));
        } catch (AssertionError e) {
            throw new AssertionError("screen " + screen(main) + ", not " + screen.getSimpleName());
        }
    }

    /** Selects the tab of MainActivity's tab bar (0 home, 1 tipping, 2 competitions, 3 account). */
    public static void openTab(MainActivity main, int tab) {
        ((TabLayout) main.findViewById(R.id.activityTabLayout)).getTabAt(tab).select();
    }

    /** The first view under the view (itself first) that matches, or null. */
    public static View find(View view, Predicate<View> matches) {
        if (matches.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), matches);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The shown team widget whose team name reads the short name, or null. */
    public static TeamWidget team(MainActivity main, String shortName) {
        return (TeamWidget) find(main.getWindow().getDecorView(), view -> view instanceof TeamWidget && view.isShown()
                && view.findViewById(R.id.team_name) != null
                && shortName.contentEquals(((TextView) view.findViewById(R.id.team_name)).getText()));
    }

    /** The shown text view under the view that reads the text, or null. */
    public static TextView text(View view, String text) {
        return (TextView) find(view, v -> v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText()));
    }

    /** The shown text view in the activity's window that reads the text, or null. */
    public static TextView text(MainActivity main, String text) {
        return text(main.getWindow().getDecorView(), text);
    }

    /** Whether a shown text view under the view reads the text. */
    public static boolean shows(View view, String text) {
        return text(view, text) != null;
    }

    /** Whether a shown text view in the activity's window reads the text. */
    public static boolean shows(MainActivity main, String text) {
        return text(main, text) != null;
    }

    /** The list row (a RecyclerView's child) that holds the view. */
    public static View row(View view) {
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The view of the dialog the fragment shows under the tag, once it is up. */
    public static View dialog(Fragment host, String tag) throws InterruptedException {
        waitUntil(tag, () -> host.getChildFragmentManager().findFragmentByTag(tag) != null
                && host.getChildFragmentManager().findFragmentByTag(tag).getView() != null);
        return host.getChildFragmentManager().findFragmentByTag(tag).requireView();
    }
}
