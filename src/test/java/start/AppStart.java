package start;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.disney.id.android.OneID;
import com.dorvolin.footytips.presentation.view.activity.MainActivity;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.robolectric.Shadows.shadowOf;

import testing.AppRun;
import testing.StandInApi;

/**
 * The README's start command: runs the app from its launcher screen against the stand-in server,
 * prints the screen it reached and writes a picture of it to target/start.png. Not a test of its
 * own (surefire runs it only when named with -Dtest=AppStart). With -Dstart.account=<user token>
 * (e.g. ada-token) it first signs that account in from the splash screen, as a user does through
 * OneID, and pictures the screen the sign-in lands on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        StandInApi standIn = new StandInApi();
        try {
            Intent opened = AppRun.launch(AppRun.launcherIntent(), null);
            MainActivity main = AppRun.openMain(opened);
            String account = System.getProperty("start.account");
            if (account != null && !account.isEmpty()) {
                signIn(main, account);
            }
            Fragment screen = AppRun.screen(main);
            System.out.println("Launch opened " + opened.getDataString() + "; screen reached: "
                    + screen.getClass().getSimpleName());

            View root = main.getWindow().getDecorView();
            root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 480, 800);
            Bitmap picture = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(picture));
            try (FileOutputStream out = new FileOutputStream("target/start.png")) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Picture: target/start.png");
        } finally {
            standIn.stop();
        }
    }

    /** Presses the splash screen's OneID button with the OneID stand-in set to the account. */
    private static void signIn(MainActivity main, String account) throws InterruptedException {
        try {
            AppRun.signIn(main, account);
            // The home screen's pages load from the server on io threads: give them real time.
            for (int i = 0; i < 30; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(20);
            }
            System.out.println("Signed in " + account);
        } finally {
            System.clearProperty(OneID.PROPERTY_ACCOUNT);
        }
    }
}
