package signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.disney.id.android.OneID;
import com.dorvolin.footytips.R;
import com.dorvolin.footytips.presentation.account.view.fragment.MyAccountFragment;
import com.dorvolin.footytips.presentation.dashboard.view.fragment.newDesign.DashboardPagerContainerFragment;
import com.dorvolin.footytips.presentation.view.activity.MainActivity;
import com.dorvolin.footytips.presentation.view.fragment.SplashFragment;
import com.google.android.material.tabs.TabLayout;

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
        System.setProperty(OneID.PROPERTY_ACCOUNT, "ada-token");
        MainActivity main = AppRun.openMain(AppRun.launch(AppRun.launcherIntent(), null));
        main.findViewById(R.id.buttonOneIdAuth).performClick();
        SignInTest.waitForScreen(main, DashboardPagerContainerFragment.class);

        TabLayout tabs = main.findViewById(R.id.activityTabLayout);
        tabs.getTabAt(3).select();
        SignInTest.waitForScreen(main, MyAccountFragment.class);

        SignInTest.waitUntil("the log out button", () -> main.findViewById(R.id.button_logout) != null);
        main.findViewById(R.id.button_logout).performClick();
        SignInTest.waitUntil("the cleared session", () -> new TokenStore(standIn.prefs).getToken() == null);
        SignInTest.waitForScreen(main, SplashFragment.class);
        assertTrue(AppRun.screen(main) instanceof SplashFragment);
        assertEquals(null, new TokenStore(standIn.prefs).getToken());
    }
}
