package account;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.disney.id.android.OneID;
import com.dorvolin.footytips.R;
import com.dorvolin.footytips.presentation.dashboard.view.fragment.newDesign.DashboardPagerContainerFragment;
import com.dorvolin.footytips.presentation.view.activity.MainActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import testing.AppRun;

/** The app run by a signed-in user: sign-in from the splash screen, waits, and what the window shows. */
final class SignedIn {
    private SignedIn() {
    }

    /** Launches the app and signs the account (a seed token) in through OneID; returns the home screen's activity. */
    static MainActivity home(String token) throws Exception {
        System.setProperty(OneID.PROPERTY_ACCOUNT, token);
        MainActivity main = AppRun.openMain(AppRun.launch(AppRun.launcherIntent(), null));
        main.findViewById(R.id.buttonOneIdAuth).performClick();
        waitUntil("the home screen", () -> AppRun.screen(main) instanceof DashboardPagerContainerFragment);
        return main;
    }

    /** Runs the main looper until the condition holds. */
    static void waitUntil(String what, BooleanSupplier done) throws Exception {
        long deadline = System.currentTimeMillis() + 30_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("not within 30 s: " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }

    /** The shown text view in the activity's window that reads the text, or null. */
    static TextView text(MainActivity main, String text) {
        return find(main.getWindow().getDecorView(), text);
    }

    private static TextView find(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
