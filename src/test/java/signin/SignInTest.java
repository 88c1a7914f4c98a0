/*
 * Walks the sign-in from the splash screen's OneID button under Robolectric, steering OneID
 * through system properties. PROPERTY_ACCOUNT picks the token a sign-in yields, and the cancel
 * test also sets PROPERTY_CANCEL. Outcomes are read from TokenStore over the StandInApi's
 * preferences and from the fragment MainActivity shows. Tests cover a known user reaching the
 * dashboard, a cancel, and a new user's registration gated on the terms box. They also cover
 * relaunching with and without a session, and a splash link carrying an address. tearDown clears
 * both properties, since system properties outlive each test.
 */
package signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.AppRun.dialog;
import static testing.AppRun.shows;
import static testing.AppRun.waitForScreen;
import static testing.AppRun.waitUntil;

import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import com.disney.id.android.OneID;
import com.dorvolin.footytips.R;
import com.dorvolin.footytips.presentation.account.view.adapter.OneIdAuthFragment;
import com.dorvolin.footytips.presentation.account.view.fragment.register.RegisterCompleteFragment;
import com.dorvolin.footytips.presentation.competition.view.fragment.MyCompetitionsFragment;
import com.dorvolin.footytips.presentation.dashboard.view.fragment.newDesign.DashboardPagerContainerFragment;
import com.dorvolin.footytips.presentation.view.activity.MainActivity;
import com.dorvolin.footytips.presentation.view.fragment.SplashFragment;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import session.TokenStore;
import testing.AppRun;
import testing.StandInApi;

/** Signing in from the splash screen through OneID, as a user does. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private StandInApi standIn;

    @Before
    public void setUp() throws Exception {
        standIn = new StandInApi();
    }

    @After
    public void tearDown() {
        System.clearProperty(OneID.PROPERTY_ACCOUNT);
        System.clearProperty(OneID.PROPERTY_CANCEL);
        standIn.stop();
    }

    /** Starts the app signed out and presses the splash screen's OneID button. */
    private MainActivity signInFromSplash() throws Exception {
        // A plain launcher start with no second intent; the assertion guards that a signed-out
        // start lands on the splash screen before the button is looked up.
        MainActivity main = AppRun.openMain(AppRun.launch(AppRun.launcherIntent(), null));
        assertTrue(AppRun.screen(main) instanceof SplashFragment);
        main.findViewById(R.id.buttonOneIdAuth).performClick();
        return main;
    }

    private String signedInToken() {
        // Null when no token is stored, otherwise the stored access token string; each read goes
        // through a fresh TokenStore over the same preferences.
        return new TokenStore(standIn.prefs).getToken() == null ? null
                : new TokenStore(standIn.prefs).getToken().getAccessToken();
    }

    @Test
    public void aRegisteredUserSignsInAndLandsOnHome() throws Exception {
        // Set before the button press, so the sign-in that press starts yields this token.
        System.setProperty(OneID.PROPERTY_ACCOUNT, "ada-token");
        MainActivity main = signInFromSplash();
        waitForScreen(main, DashboardPagerContainerFragment.class);
        assertEquals("ada-token", signedInToken());
    }

    @Test
    public void aCancelledSignInStaysOnTheSplashScreen() throws Exception {
        System.setProperty(OneID.PROPERTY_ACCOUNT, "ada-token");
        System.setProperty(OneID.PROPERTY_CANCEL, "true");
        MainActivity main = signInFromSplash();
        waitForScreen(main, SplashFragment.class);
        // The splash is already shown; two more seconds of looper time let any delayed navigation
        // run before the screen is checked again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(AppRun.screen(main) instanceof SplashFragment);
        assertEquals(null, signedInToken());
    }

    @Test
    public void aNewUserRegistersAfterAcceptingTheTerms() throws Exception {
        System.setProperty(OneID.PROPERTY_ACCOUNT, "new-user-token");
        MainActivity main = signInFromSplash();
        // This token leads to the registration form, OneIdAuthFragment, rather than the dashboard.
        waitForScreen(main, OneIdAuthFragment.class);
        // The form appears once the leagues are in: AFL is the preset sport.
        waitUntil("the form's sport", () -> "AFL".contentEquals(
                ((TextView) main.findViewById(R.id.sportLayout)).getText()));
        CheckBox terms = main.findViewById(R.id.termsCheckBox);
        // The box starts unticked, so the first press of register must be refused.
        assertFalse(terms.isChecked());

        main.findViewById(R.id.registerButton).performClick();
        // Matches the shown text exactly, so changing the message's wording breaks this wait.
        waitUntil("the terms message", () -> shows(main, "Please enter you accept the terms"));
        assertTrue(AppRun.screen(main) instanceof OneIdAuthFragment);
        // The refusal must leave no progress spinner over the form; requireView throws if the
        // fragment has no view.
        assertFalse("a spinner over the form", AppRun.screen(main).requireView().findViewById(R.id.progress).isShown());

        // The terms link opens the terms; accepting them ticks the box.
        main.findViewById(R.id.termsLink).performClick();
        // AppRun.dialog waits until the child fragment tagged termsDialog exists and has a view
        // before its accept button is pressed.
        dialog(AppRun.screen(main), "termsDialog").findViewById(R.id.action_accept).performClick();
        waitUntil("the ticked terms", terms::isChecked);

        main.findViewById(R.id.registerButton).performClick();
        waitForScreen(main, RegisterCompleteFragment.class);
        assertEquals("new-user-token", signedInToken());
        // The server state is checked as text, so this only shows that the new token appears
        // somewhere in it.
        assertTrue(standIn.server.state().toString().contains("new-user-token"));
        // Its "find a competition" button hands on to the competitions screen.
        main.findViewById(R.id.buttonFindACompetition).performClick();
        waitForScreen(main, MyCompetitionsFragment.class);
    }

    @Test
    public void theNextLaunchOfASignedInUserSkipsTheSplashScreen() throws Exception {
        System.setProperty(OneID.PROPERTY_ACCOUNT, "ada-token");
        MainActivity first = signInFromSplash();
        waitForScreen(first, DashboardPagerContainerFragment.class);
        // Robolectric keeps one list of started activities: the first run's are not this launch's.
        while (shadowOf(first).getNextStartedActivity() != null) {
            // drained
        }

        // With the list drained, the intent returned is the one this second LaunchActivity starts,
        // not a leftover from the first run.
        Intent opened = AppRun.launch(AppRun.launcherIntent(), null);
        // The data string is the failure message; a path ending in /home shows that a stored
        // session routes the launch straight to home.
        assertTrue(opened.getDataString(), opened.getDataString().endsWith("/home"));
        MainActivity main = AppRun.openMain(opened);
        assertTrue(AppRun.screen(main) instanceof DashboardPagerContainerFragment);
    }

    @Test
    public void loggingOutClearsTheSessionAndReturnsToTheSplashScreen() throws Exception {
        System.setProperty(OneID.PROPERTY_ACCOUNT, "ada-token");
        MainActivity first = signInFromSplash();
        waitForScreen(first, DashboardPagerContainerFragment.class);

        // Logs out through MainActivity directly rather than through the account tab's button.
        first.logout();
        waitUntil("the cleared session", () -> signedInToken() == null);
        waitForScreen(first, SplashFragment.class);
        // Each getNextStartedActivity call removes one entry; looping until null empties the list
        // so the relaunch below reads its own intent.
        while (shadowOf(first).getNextStartedActivity() != null) {
            // drained
        }
        Intent opened = AppRun.launch(AppRun.launcherIntent(), null);
        // With the session cleared, the launch routes to a link containing "splash" instead of
        // home.
        assertTrue(opened.getDataString(), opened.getDataString().contains("splash"));
        assertTrue(AppRun.screen(AppRun.openMain(opened)) instanceof SplashFragment);
    }

    @Test
    public void aSplashLinkWithAnAddressOpensTheSignIn() throws Exception {
        System.setProperty(OneID.PROPERTY_ACCOUNT, "ada-token");
        // The splash link built with an address is opened from outside the app; with the account
        // property set, it is expected to go through sign-in and end on the dashboard.
        MainActivity main = AppRun.openMain(AppRun.launch(
                AppRun.linkIntent(SplashFragment.buildDeepLink("ada@example.com")), null));
        waitForScreen(main, DashboardPagerContainerFragment.class);
        assertEquals("ada-token", signedInToken());
    }
}
