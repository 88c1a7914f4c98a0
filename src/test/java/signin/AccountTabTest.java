/*
 * Signs a seed user in through AppRun, selects the account tab at index 3, and presses its log out
 * button. It then checks that TokenStore over the StandInApi's preferences holds no token and that
 * MainActivity falls back to SplashFragment.
 */
package signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testing.AppRun.waitForScreen;
import static testing.AppRun.waitUntil;

import com.disney.id.android.OneID;
import com.dorvolin.footytips.R;
import com.dorvolin.footytips.presentation.account.view.fragment.MyAccountFragment;
import com.dorvolin.footytips.presentation.view.activity.MainActivity;
import com.dorvolin.footytips.presentation.view.fragment.SplashFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import session.TokenStore;
import testing.AppRun;
import testing.StandInApi;

/** The account tab of a signed-in user, and its log out button. */
@RunWith(RobolectricTestRunner.class)
public class AccountTabTest {
    private StandInApi standIn;

    @Before
    public void setUp() throws Exception {
        standIn = new StandInApi();
    }

    @After
    public void tearDown() {
        System.clearProperty(OneID.PROPERTY_ACCOUNT);
        standIn.stop();
    }

    @Test
    public void aSignedInUserOpensTheAccountTabAndLogsOutToTheSplashScreen() throws Exception {
        MainActivity main = AppRun.signIn("ada-token");
        // Index 3 is the account tab in the order AppRun.openTab documents.
        AppRun.openTab(main, 3);
        waitForScreen(main, MyAccountFragment.class);

        // The fragment can be shown before its layout holds the button, and findViewById returns
        // null until then, so the click waits for it.
        waitUntil("the log out button", () -> main.findViewById(R.id.button_logout) != null);
        main.findViewById(R.id.button_logout).performClick();
        // The session is awaited before the screen; both are asserted again once the waits pass.
        waitUntil("the cleared session", () -> new TokenStore(standIn.prefs).getToken() == null);
        waitForScreen(main, SplashFragment.class);
        assertTrue(AppRun.screen(main) instanceof SplashFragment);
        assertEquals(null, new TokenStore(standIn.prefs).getToken());
    }
}
