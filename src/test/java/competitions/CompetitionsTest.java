package competitions;

import static org.junit.Assert.assertTrue;
import static signin.SignInTest.showsText;
import static signin.SignInTest.waitForScreen;
import static signin.SignInTest.waitUntil;

import com.disney.id.android.OneID;
import com.dorvolin.footytips.R;
import com.dorvolin.footytips.presentation.account.view.fragment.MyAccountFragment;
import com.dorvolin.footytips.presentation.competition.view.fragment.MyCompetitionsFragment;
import com.dorvolin.footytips.presentation.dashboard.view.fragment.newDesign.DashboardPagerContainerFragment;
import com.dorvolin.footytips.presentation.view.activity.MainActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testing.AppRun;
import testing.StandInApi;

/**
 * Competitions as a signed-in user runs them, against the stand-in server's seed, on a screen tall
 * enough for the account screen's competition rows below its heading and ad.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class CompetitionsTest {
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

    /** Signs the account in from the splash screen, as a user does, and waits for the home screen. */
    private static MainActivity signIn(String account) throws Exception {
        System.setProperty(OneID.PROPERTY_ACCOUNT, account);
        MainActivity main = AppRun.openMain(AppRun.launch(AppRun.launcherIntent(), null));
        main.findViewById(R.id.buttonOneIdAuth).performClick();
        waitForScreen(main, DashboardPagerContainerFragment.class);
        return main;
    }

    private static void openTab(MainActivity main, int tab) {
        ((TabLayout) main.findViewById(R.id.activityTabLayout)).getTabAt(tab).select();
    }

    private static boolean shows(MainActivity main, String text) {
        return showsText(main.getWindow().getDecorView(), text);
    }

    @Test
    public void adasCompsTabAndAccountListHerCompetition() throws Exception {
        MainActivity main = signIn("ada-token");
        openTab(main, 2);
        waitForScreen(main, MyCompetitionsFragment.class);
        waitUntil("her competition on the Comps tab", () -> shows(main, "Office tipping"));

        openTab(main, 3);
        waitForScreen(main, MyAccountFragment.class);
        waitUntil("her competition on the account screen", () -> shows(main, "Office tipping"));
        assertTrue(AppRun.screen(main) instanceof MyAccountFragment);
    }
}
