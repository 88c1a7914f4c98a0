/*
 * Shows VideosNavigationFragment in MainActivity for a user signed in by writing their id and
 * token straight into the preferences StandInApi opened, then checks the list against the
 * StubServer. One test taps a video and reads the VideoActivity intent Robolectric recorded. The
 * other recreates the activity through its controller and checks which league page is shown
 * afterwards.
 */
package videos;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testing.AppRun.text;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dorvolin.footytips.R;
import com.dorvolin.footytips.presentation.video.view.fragment.VideosNavigationFragment;
import com.dorvolin.footytips.presentation.view.activity.MainActivity;
import com.dorvolin.footytips.presentation.view.activity.VideoActivity;
import com.dorvolin.footytips.presentation.view.fragment.BaseFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import testing.AppRun;
import testing.StandInApi;

/**
 * The videos screen (VideosNavigationFragment; nothing in the app opens it, so the test shows it
 * through the router): a page for the user's league lists the server's videos of its season, and
 * a tap plays one in VideoActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class VideosScreenTest {
    private StandInApi standIn;

    @Before
    public void setUp() throws Exception {
        standIn = new StandInApi();
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    @Test
    public void aLeaguesVideosAreListedAndATapPlaysOne() throws Exception {
        // commit writes synchronously, so user 101 and the token are stored before the activity
        // starts and sends its first request.
        standIn.prefs.edit().putInt("KEY_USER_ID", 101).putString("KEY_ACCESS_TOKEN", "ada-token").commit();
        MainActivity main = AppRun.openMain(AppRun.launch(AppRun.linkIntent("footytips://deep-link/home"), null));
        ((BaseFragment<?>) AppRun.screen(main)).navigator().showFragment(VideosNavigationFragment.newInstance(null));

        // Finals preview appearing shows the list has loaded.
        AppRun.waitUntil("the videos listed", () -> AppRun.shows(main, "Finals preview"));

        // The title's own TextView has no click listener, so the loop climbs parents until it
        // reaches the view that has one.
        View row = text(main, "Swans v Cats: round 6 highlights");
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        // Robolectric records the started intent instead of launching the activity; its extra
        // carries the video as a parcelable with id and league.
        Intent played = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), played.getComponent().getClassName());
        videos.VideoItem video = played.getParcelableExtra(VideoActivity.VIDEO_MODEL_KEY);
        assertEquals("6000000000101", video.id);
        assertEquals("afl", video.league);
    }

    @Test
    public void theLeagueOnViewOutlivesARotation() throws Exception {
        // ben plays AFL and NRL, both in their 2025 season.
        standIn.prefs.edit().putInt("KEY_USER_ID", 102).putString("KEY_ACCESS_TOKEN", "ben-token").commit();
        // The controller is kept so this same activity can be recreated below; setup takes it
        // through create, start and resume.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class,
                AppRun.launch(AppRun.linkIntent("footytips://deep-link/home"), null)).setup();
        AppRun.waitUntil("the home screen", () -> AppRun.screen(home.get()) != null);
        ((BaseFragment<?>) AppRun.screen(home.get())).navigator().showFragment(VideosNavigationFragment.newInstance(null));
        AppRun.waitUntil("AFL's page", () -> "AFL".contentEquals(header(home.get())));

        // Made again, as a rotation does.
        MainActivity again = home.recreate().get();
        // Waits for any title first, so the assertion can tell AFL apart from another league's
        // page such as NRL.
        AppRun.waitUntil("a league's page", () -> header(again).length() > 0);
        assertEquals("AFL", header(again).toString());
    }

    /**
     * Returns empty text while the title view is absent, so the wait conditions can be polled
     * before the page is drawn.
     */
    private static CharSequence header(MainActivity main) {
        TextView title = main.findViewById(R.id.dashboardPageTitleView);
        return title == null ? "" : title.getText();
    }
}
