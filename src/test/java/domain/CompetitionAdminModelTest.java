/*
 * Drives CompetitionAdminModel's launch decision against a StandInApi config. Each test stores a
 * user id in a SessionDataRepository and feeds a link through a LaunchNavigator that records every
 * screen it is asked to open. It then compares the joined record with the expected screen. The
 * decision arrives through the main looper, so isSessionValid reads false right after execute and
 * true once a screen has been recorded.
 */
package domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import com.dorvolin.footytips.data.model.UserModel;
import com.dorvolin.footytips.data.repository.SessionDataRepository;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import logging.Logger;
import observer.LaunchObserver;
import session.TokenStore;
import storage.LocalStorage;
import testing.StandInApi;
import v5.LaunchNavigator;
import view.StartUpView;
import x4.ConfigModel;

@RunWith(RobolectricTestRunner.class)
public class CompetitionAdminModelTest {
    /**
     * Made anew in setUp and stopped in tearDown, so a test's edit to the server state, such as
     * minVersion, does not reach later tests.
     */
    private StandInApi standIn;

    @Before
    public void setUp() throws Exception {
        standIn = new StandInApi();
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    /**
     * Runs the launch the way LaunchPresenter does and returns what it opened.
     */
    private String launch(int userId, String link) throws InterruptedException {
        SessionDataRepository session = new SessionDataRepository(new Gson(),
                new LocalStorage(RuntimeEnvironment.getApplication()), standIn.prefs, new TokenStore(standIn.prefs));
        // blockingAwait stores the user before the model reads the session; the signed-out test
        // passes user id 0.
        session.updateUser(new UserModel(userId)).blockingAwait();
        // Each navigator call appends one entry, so the joined result would also show a second,
        // unexpected navigation.
        List<String> opened = new ArrayList<>();
        StartUpView view = new StartUpView(new LaunchNavigator() {
            @Override public void openUpgrade() { opened.add("upgrade"); }
            @Override public void openDeepLink(Uri uri) { opened.add("link " + uri); }
            @Override public void openSplash(Uri uri) { opened.add("splash " + uri); }
            @Override public Uri getIntentUri() { return Uri.parse(link); }
        });
        CompetitionAdminModel launchApp = new CompetitionAdminModel(new ConfigModel(standIn.api), session, new Logger());

        launchApp.execute(new LaunchObserver(view), view.selectedLeague());
        // Read before any main-thread work runs: execute alone does not make the session valid.
        assertFalse(launchApp.isSessionValid());
        StandInApi.runMainUntil(() -> !opened.isEmpty());
        assertTrue(launchApp.isSessionValid());
        return String.join(", ", opened);
    }

    @Test
    public void aSignedOutUserGetsTheSplashScreenWithTheLink() throws Exception {
        assertEquals("splash footytips://deep-link/home/afl", launch(0, "footytips://deep-link/home/afl"));
    }

    @Test
    public void aSignedInUserGetsTheLink() throws Exception {
        assertEquals("link footytips://deep-link/home/afl", launch(101, "footytips://deep-link/home/afl"));
    }

    @Test
    public void aLinkToALeagueTheConfigDoesNotEnableGivesTheDashboard() throws Exception {
        // The config does not enable cricket, so openDeepLink gets a null URI, which is recorded
        // as "link null".
        assertEquals("link null", launch(101, "footytips://deep-link/home/cricket"));
    }

    @Test
    public void aConfigNeedingANewerAppGetsTheUpgradeScreen() throws Exception {
        // One above the app's VERSION_CODE, so the launch takes the upgrade route even for a
        // signed-in user with a valid link.
        standIn.server.state().getAsJsonObject("config").addProperty("minVersion", CompetitionAdminModel.VERSION_CODE + 1);
        assertEquals("upgrade", launch(101, "footytips://deep-link/home/afl"));
    }
}
