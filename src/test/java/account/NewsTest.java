package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.AppRun.shows;
import static testing.AppRun.text;
import static testing.AppRun.waitUntil;

import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.disney.id.android.OneID;
import com.dorvolin.footytips.R;
import com.dorvolin.footytips.presentation.dashboard.view.fragment.DashboardEditorialFragment;
import com.dorvolin.footytips.presentation.dashboard.view.fragment.newDesign.EditorialNewFragment;
import com.dorvolin.footytips.presentation.view.activity.MainActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.AppRun;
import testing.StandInApi;

/** The news list the home screen's "Read more" opens: its filters, their news, an article. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {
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
    public void readMoreShowsTheLeaguesNewsAnotherFilterOthersARefreshNewOnesOfTheSameFilterAndAnItemItsArticle() throws Exception {
        MainActivity main = AppRun.signIn("ada-token");
        // The teaser row may be off screen. Each poll scrolls the list to its end until the row is
        // bound, and scrollToEnd always returns false so the wait keeps polling.
        waitUntil("the news teaser", () -> main.findViewById(R.id.dashboardRowReadMore) != null
                || scrollToEnd(main.findViewById(R.id.recyclerView)));
        main.findViewById(R.id.dashboardRowReadMore).performClick();
        waitUntil("the news list", () -> AppRun.screen(main) instanceof EditorialNewFragment);

        // The page's league (AFL) picks its filter: its news only.
        waitUntil("the AFL news only", () -> shows(main, "Swans hold top spot after round 5")
                && !shows(main, "Storm open the season at home"));
        assertNotNull(text(main, "AFL News"));

        TabLayout tabs = main.findViewById(R.id.tabLayout);
        // Tabs are picked by index: 0 shows all news and 2 shows the NRL filter, as the waits
        // after each selection check.
        assertEquals(3, tabs.getTabCount());
        tabs.getTabAt(2).select();
        waitUntil("the NRL news only", () -> shows(main, "Storm open the season at home")
                && !shows(main, "Swans hold top spot after round 5"));

        // A refresh brings what the server has new.
        JsonObject late = standIn.server.state().getAsJsonObject("editorial").getAsJsonArray("editorials").get(1).getAsJsonObject().deepCopy();
        late.addProperty("headline", "Late team news");
        standIn.server.state().getAsJsonObject("editorial").getAsJsonArray("editorials").add(late);
        main.findViewById(R.id.refreshButton).performClick();
        // The filter's label is still shown after the refresh, so the test checks that the
        // selected tab survives a refresh.
        waitUntil("the new article, NRL's still", () -> shows(main, "Late team news")
                && !shows(main, "Swans hold top spot after round 5") && shows(main, "NRL News"));

        // The first filter, kept over a refresh too.
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(0).select();
        waitUntil("all the news", () -> shows(main, "Swans hold top spot after round 5"));
        main.findViewById(R.id.refreshButton).performClick();
        waitUntil("all the news again", () -> shows(main, "All News") && shows(main, "Late team news")
                && shows(main, "Swans hold top spot after round 5"));

        RecyclerView news = AppRun.screen(main).requireView().findViewById(R.id.recyclerView);
        news.getChildAt(0).performClick();
        waitUntil("the article", () -> AppRun.screen(main) instanceof DashboardEditorialFragment);
        String page = shadowOf((WebView) main.findViewById(R.id.webView)).getLastLoadedUrl();
        assertTrue(page, page.startsWith(standIn.url + "news/") && page.endsWith("?ex_cid=footytips_app_editorial_readMore"));
    }

    /** Scrolls the list to its last row; false, to wait for it to be shown. */
    private static boolean scrollToEnd(RecyclerView list) {
        // Skips scrolling when the list, its adapter or its rows are missing, any of which may
        // hold before the home screen has loaded.
        if (list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0) {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        }
        return false;
    }
}
