/*
 * Drives the app's Firebase messaging service under Robolectric for a user signed in through
 * AppRun.signIn. One test hands the service a new token and polls the StandInApi's server state
 * until a "push" entry appears, then reads the token stored under the user's key. The other
 * delivers a message with a "uri" data entry plus a title and body, and reads the posted
 * notification from the shadow NotificationManager. It then replays the notification's tap through
 * LaunchActivity into MainActivity to check the screen reached. Each test gets a fresh StandInApi
 * in setup, and tearDown stops it and clears the OneID account property.
 */
package push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.AppRun.waitUntil;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.disney.id.android.OneID;
import com.dorvolin.footytips.presentation.competition.view.fragment.CompetitionFragment;
import com.dorvolin.footytips.presentation.messaging.FootytipsFirebaseMessagingService;
import com.dorvolin.footytips.presentation.view.activity.MainActivity;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testing.AppRun;
import testing.StandInApi;

/** Push messages for a signed-in user: the token reaches the server, a message's tap opens its link. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {
    /**
     * The tap test checks that the launch screen forwards exactly this string as the opened
     * intent's data, and that MainActivity shows a CompetitionFragment for it.
     */
    private static final String LINK = "footytips://deep-link/competitions/11";
    private StandInApi standIn;

    @Before
    public void signInAda() throws Exception {
        // Created per test and stopped in tearDown, so no server state carries from one test to
        // the next.
        standIn = new StandInApi();
        // AppRun.signIn sets OneID's account system property to this token, which is why tearDown
        // has to clear it.
        AppRun.signIn("ada-token");
    }

    @After
    public void tearDown() {
        // System properties live for the whole JVM, so without this the account would stay set for
        // later tests.
        System.clearProperty(OneID.PROPERTY_ACCOUNT);
        standIn.stop();
    }

    @Test
    public void aNewTokenIsKeptOnTheServerForTheUser() throws Exception {
        Robolectric.setupService(FootytipsFirebaseMessagingService.class).onNewToken("install-token-1");
        // Polls with the main looper advancing in 100 ms steps for up to 30 s, so the check does
        // not depend on how soon the token arrives.
        waitUntil("the token on the server", () -> standIn.server.state().has("push"));
        // The server keys push entries by the user's token: push, then ada-token, then fcmToken.
        assertEquals("install-token-1", standIn.server.state().getAsJsonObject("push")
                .getAsJsonObject("ada-token").get("fcmToken").getAsString());
    }

    @Test
    public void aMessageWithALinkShowsANotificationWhoseTapOpensTheLinksScreen() throws Exception {
        Robolectric.setupService(FootytipsFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(
                Collections.singletonMap("uri", LINK),
                new RemoteMessage.Notification(null, "Round 1 results", "Ada, your tips are in")));

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // The shadow looks notifications up by id, so this finds the one posted under id 0 with no
        // tag.
        Notification shown = shadowOf(manager).getNotification(0);
        assertEquals("Round 1 results", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Ada, your tips are in", shown.extras.getString(Notification.EXTRA_TEXT));

        // The tap starts the launch screen, which opens MainActivity on the message's link.
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        // AppRun.launch runs LaunchActivity with the saved tap intent and returns the intent it
        // starts in turn.
        Intent opened = AppRun.launch(tap, null);
        assertEquals(LINK, opened.getDataString());
        MainActivity main = AppRun.openMain(opened);
        Fragment screen = AppRun.screen(main);
        // The screen's toString is the failure message, so a wrong screen is named in the report.
        assertTrue(String.valueOf(screen), screen instanceof CompetitionFragment);
    }
}
