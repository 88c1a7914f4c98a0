/*
 * Exercises the competition board's ladder pages through a full MainActivity under Robolectric,
 * with a StandInApi per test serving the seed. Each test signs in, reaches the board from the home
 * screen's row or from a link built by CompetitionDashboardFragment, then finds the ladder page
 * among the screen's child fragments by its fragmentTag argument. rungs reads the list's visible
 * rows as text, which the assertions compare. Tests that need other data first edit the server's
 * JSON state. The settings tests go on to the competition screen's past-seasons tab and its popup
 * season picker.
 */
package ladders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.AppRun.dialog;
import static testing.AppRun.shows;
import static testing.AppRun.waitForScreen;
import static testing.AppRun.waitUntil;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.disney.id.android.OneID;
import com.dorvolin.footytips.R;
import com.dorvolin.footytips.presentation.brackets.view.fragment.BracketLandingFragment;
import com.dorvolin.footytips.presentation.competition.view.fragment.CompetitionDashboardFragment;
import com.dorvolin.footytips.presentation.competition.view.fragment.CompetitionFragment;
import com.dorvolin.footytips.presentation.ladders.view.fragment.LadderFragment;
import com.dorvolin.footytips.presentation.view.activity.MainActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import testing.AppRun;
import testing.StandInApi;

/**
 * The competition board's ladder pages as ada sees them, against the stand-in server's seed: her
 * "Office tipping" ladder ranks her and its 58 other tipsters (two pages of 50).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class LaddersTest {
    /**
     * Created in setUp and stopped in tearDown, so each test starts from the unedited seed.
     */
    private StandInApi standIn;

    @Before
    public void setUp() throws Exception {
        standIn = new StandInApi();
    }

    @After
    public void tearDown() {
        // Cleared so an account set while signing in does not carry into the next test.
        System.clearProperty(OneID.PROPERTY_ACCOUNT);
        standIn.stop();
    }

    /**
     * Signs ada in from the splash screen and waits for the home screen; notifications are allowed
     * already, so a later start from a link opens no permission request first.
     */
    private static MainActivity signIn() throws Exception {
        // Granted up front because a start from a link would otherwise open the permission request
        // before the board.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        return AppRun.signIn("ada-token");
    }

    /** Signs ada in, then opens the board's link as a link from outside the app does. */
    private static MainActivity openBoard(String link) throws Exception {
        signIn();
        // The link is launched as a fresh intent after sign-in, so the board opens on the
        // signed-in session.
        MainActivity main = AppRun.openMain(AppRun.launch(AppRun.linkIntent(link), null));
        waitForScreen(main, CompetitionDashboardFragment.class);
        return main;
    }

    /** The board's ladder page with the tag ("ladders" or "whoTippedWhat"). */
    private static LadderFragment page(MainActivity main, String tag) throws Exception {
        // waitUntil only reports success, so the page is looked up again to return it.
        waitUntil("the " + tag + " page", () -> find(main, tag) != null);
        return find(main, tag);
    }

    private static LadderFragment find(MainActivity main, String tag) {
        for (Fragment page : AppRun.screen(main).getChildFragmentManager().getFragments()) {
            // Only a page whose view exists counts; a LadderFragment in the manager without a view
            // has nothing to read yet.
            if (page instanceof LadderFragment && tag.equals(page.requireArguments().getString("fragmentTag")) && page.getView() != null) {
                return (LadderFragment) page;
            }
        }
        return null;
    }

    private static RecyclerView list(LadderFragment page) {
        return page.requireView().findViewById(R.id.recyclerView);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The rungs the list shows, top to bottom, as "rank name round total". */
    private static List<String> rungs(LadderFragment page) {
        RecyclerView list = list(page);
        List<View> rows = new ArrayList<>();
        // Only attached children are read, so rungs scrolled out of view are missing; rows without
        // a name view, which are not rungs, are skipped.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.name) != null) {
                rows.add(list.getChildAt(i));
            }
        }
        // Child order need not match screen order after scrolling and recycling, so rows are
        // sorted by their top edge.
        rows.sort((a, b) -> Integer.compare(a.getTop(), b.getTop()));
        List<String> shown = new ArrayList<>();
        for (View row : rows) {
            // For example, rank 1, name "Tipster 9", round 5 and total 41 read "1 Tipster 9 5 41";
            // an empty field still adds its space.
            shown.add(text(row, R.id.rank_value) + " " + text(row, R.id.name) + " " + text(row, R.id.round_score)
                    + " " + text(row, R.id.total_score));
        }
        return shown;
    }

    /** The row of the list whose name reads the text. */
    private static View row(RecyclerView list, String name) {
        // Looks only at attached rows, so the named row must be on screen; otherwise the
        // AssertionError fails the test.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row.findViewById(R.id.name) != null && name.equals(text(row, R.id.name))) {
                return row;
            }
        }
        throw new AssertionError("no row of " + name);
    }

    @Test
    public void herCompetitionRowOnTheHomeScreenOpensHerLadderPagedFiftyAtATime() throws Exception {
        MainActivity main = signIn();
        waitUntil("her competition on the home screen", () -> shows(main, "Office tipping"));
        AppRun.row(main.findViewById(R.id.dashboardRowCompetitionName)).performClick();
        waitForScreen(main, CompetitionDashboardFragment.class);
        LadderFragment ladder = page(main, "ladders");
        // More than five rungs means the first page has been bound, not only a few early rows.
        waitUntil("the ladder's rungs", () -> rungs(ladder).size() > 5);

        List<String> rungs = rungs(ladder);
        assertEquals("1 Tipster 9 5 41", rungs.get(0));
        // Her rung lacks a round score here: the text is "2 ada 6 38", four parts with no round
        // field between name and total.
        assertEquals("2 ada 6 38", rungs.get(1));
        assertEquals("3 Tipster 3 9 37", rungs.get(2));
        View userList = ladder.requireView().findViewById(R.id.user_list);
        // The pinned copy of her rung stays hidden while her own row is in view.
        assertEquals(View.GONE, userList.getVisibility());

        // Her row's joker badge, tapped, opens what the badges mean.
        View herRow = row(list(ladder), "ada");
        assertTrue(herRow.findViewById(R.id.jokerRound).isShown());
        herRow.findViewById(R.id.ladderRunRootView).performClick();
        View badges = dialog(ladder.requireParentFragment(), "LadderBadgeDialog");
        assertTrue(shows(badges, main.getString(R.string.ladder_badge_joker)));
        badges.findViewById(R.id.ladder_badges_close).performClick();
        waitUntil("the badge dialog closed", () -> ladder.getParentFragmentManager().findFragmentByTag("LadderBadgeDialog") == null);

        // Scrolled away from her rung, it stays pinned over the list.
        list(ladder).scrollToPosition(30);
        waitUntil("her rung pinned", () -> userList.isShown() && shows(userList, "ada"));

        // The first page holds 50 rungs; the last rungs come with the second.
        assertTrue(list(ladder).getAdapter().getItemCount() < 62);
        waitUntil("the second page", () -> {
            // Each poll scrolls to the current last item, which can set off the next page's load,
            // until Tipster 13's row is bound.
            list(ladder).scrollToPosition(list(ladder).getAdapter().getItemCount() - 1);
            return shows(list(ladder), "Tipster 13");
        });
        // Rung 62 is the last; only its rank, name and total of 3 are checked.
        assertTrue(rungs(ladder).stream().anyMatch(rung -> rung.startsWith("62 Tipster 13 ") && rung.endsWith(" 3")));
    }

    @Test
    public void sortingByRoundReordersTheLadder() throws Exception {
        // These link arguments open the board on ladder 1 of competition 11 in the AFL, on its
        // ladders page.
        MainActivity main = openBoard(CompetitionDashboardFragment.Companion.buildDeepLink(11, 1, "afl", false, false));
        LadderFragment ladder = page(main, "ladders");
        // Waiting for her rung by total also makes sure the sort tap below acts on a loaded
        // ladder.
        waitUntil("the ladder by total", () -> rungs(ladder).contains("2 ada 6 38"));

        ladder.requireView().findViewById(R.id.round_score_title).performClick();
        // Sorted by round, Tipster 3's round 9 comes first, where by total it ranked third.
        waitUntil("the ladder by round", () -> rungs(ladder).size() > 2 && rungs(ladder).get(0).equals("1 Tipster 3 9 37"));
        assertEquals("2 Tipster 14 8 22", rungs(ladder).get(1));
        assertTrue(ladder.requireView().findViewById(R.id.round_score_title).isSelected());
        // Her 6 this round ranks 14th, below the list's first rows: her rung is pinned.
        View pinned = ladder.requireView().findViewById(R.id.user_list);
        // The pinned copy must show rank 14 and her name, so it now reflects the round order.
        waitUntil("her rung at 14", () -> pinned.isShown() && shows(pinned, "14") && shows(pinned, "ada"));
    }

    @Test
    public void whoTippedWhatShowsEachMembersTips() throws Exception {
        // The fourth link argument set true opens the board on its second tab, with the
        // whoTippedWhat page.
        MainActivity main = openBoard(CompetitionDashboardFragment.Companion.buildDeepLink(11, 1, "afl", true, false));
        LadderFragment tips = page(main, "whoTippedWhat");
        assertEquals(1, ((TabLayout) main.findViewById(R.id.tabLayout)).getSelectedTabPosition());
        waitUntil("the round's matches", () -> shows(tips.requireView().findViewById(R.id.teamNameRecyclerView), "SYD v GEE"));
        waitUntil("her row", () -> shows(list(tips), "ada"));
        RecyclerView herTips = row(list(tips), "ada").findViewById(R.id.flagRecyclerView);
        // Her row holds a nested list of her tips, one per match; both teams must be bound.
        waitUntil("her two tips", () -> shows(herTips, "SYD") && shows(herTips, "COL"));
    }

    @Test
    public void aBracketLaddersRowOpensThatUsersBracket() throws Exception {
        JsonObject bracket = new JsonObject();
        bracket.addProperty("ladderId", 2);
        bracket.addProperty("ladderTitle", "Finals bracket");
        bracket.addProperty("league", "afl");
        bracket.addProperty("gameType", "bracket");
        // Appended to the first competition's laddersArray before the board opens, so the ladder
        // list it loads includes ladderId 2.
        standIn.server.state().getAsJsonArray("competitions").get(0).getAsJsonObject().getAsJsonArray("laddersArray").add(bracket);
        // The second link argument, 2, selects the bracket ladder just added.
        MainActivity main = openBoard(CompetitionDashboardFragment.Companion.buildDeepLink(11, 2, "afl", false, false));
        LadderFragment ladder = page(main, "ladders");
        waitUntil("the bracket ladder", () -> shows(list(ladder), "Tipster 11"));

        // The brackets screen itself is the brackets' part: only the screen the row's link opens is checked.
        List<Fragment> opened = new ArrayList<>();
        // Registered before the tap and not recursive, so only fragments added to the activity's
        // own manager are caught.
        main.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentCreated(@NonNull FragmentManager manager, @NonNull Fragment fragment, Bundle state) {
                if (fragment instanceof BracketLandingFragment) {
                    opened.add(fragment);
                }
            }
        }, false);
        row(list(ladder), "Tipster 11").performClick();
        waitUntil("his bracket opened", () -> !opened.isEmpty());
        // The bracket opens for the tapped tipster: his user id travels in the fragment's
        // arguments.
        assertEquals(11011, opened.get(0).requireArguments().getInt("userId"));
    }

    /** Opens the board's settings (the competition screen) and its past seasons' tab; returns that page. */
    private static LadderFragment openLastSeasons(MainActivity main) throws Exception {
        // The button shows from the start; it acts once the board has its competition and ladder.
        waitUntil("the board's ladder", () -> find(main, "ladders") != null && rungs(find(main, "ladders")).contains("2 ada 6 38"));
        // The settings button is visible before it works; a click listener shows the board is
        // ready for it.
        waitUntil("the board's settings", () -> main.findViewById(R.id.settingsButton).hasOnClickListeners());
        main.findViewById(R.id.settingsButton).performClick();
        waitForScreen(main, CompetitionFragment.class);
        TabLayout tabs = main.findViewById(R.id.tabs);
        // The tab count is awaited because the tabs are added after the screen opens; index 3 is
        // the past seasons.
        waitUntil("the past seasons' tab", () -> tabs.getTabCount() == 4);
        tabs.getTabAt(3).select();
        return page(main, "seasonLadders");
    }

    /** The season picker's view, once one other than the given (may be null) has dropped down. */
    private static View seasonPicker(View before) throws Exception {
        waitUntil("the season picker", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView() != before);
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    @Test
    public void theBoardsSettingsLeadToLastSeasonsLadder() throws Exception {
        MainActivity main = openBoard(CompetitionDashboardFragment.Companion.buildDeepLink(11, 1, "afl", false, false));
        LadderFragment ladder = openLastSeasons(main);

        // The season picker drops down: 2024 over its Tipping ladder, which she picks.
        View picker = seasonPicker(null);
        waitUntil("2024's ladders", () -> shows(picker, "2024") && shows(picker, "Tipping"));
        ListView seasons = (ListView) AppRun.find(picker, view -> view instanceof ListView);
        // Item 1 is the Tipping ladder under the 2024 heading at item 0.
        seasons.performItemClick(seasons.getChildAt(1), 1, 1);
        // The 2024 ladder has its own numbers: rank 10, round 7, total 120.
        waitUntil("her 2024 rung", () -> rungs(ladder).contains("10 ada 7 120"));
        assertTrue(shows(ladder.requireView(), "AFL Tipping - 2024"));
    }

    @Test
    public void lastSeasonsLadderOutlivesARotation() throws Exception {
        signIn();
        // Built through a controller instead of AppRun.openMain because the test needs recreate
        // below.
        ActivityController<MainActivity> board = Robolectric.buildActivity(MainActivity.class, AppRun.launch(
                AppRun.linkIntent(CompetitionDashboardFragment.Companion.buildDeepLink(11, 1, "afl", false, false)), null)).setup();
        waitForScreen(board.get(), CompetitionDashboardFragment.class);
        openLastSeasons(board.get());
        View picker = seasonPicker(null);

        // Made again, as a rotation does.
        MainActivity again = board.recreate().get();
        // The old picker is passed so the wait needs the popup that the recreated activity drops
        // down again.
        seasonPicker(picker);
        LadderFragment ladder = page(again, "seasonLadders");
        // The recreated page must still show the 2024 ladder.
        waitUntil("last season's ladder", () -> shows(ladder.requireView(), "AFL Tipping - 2024"));
    }

    @Test
    public void theBoardsSettingsOpenForALeagueNotKnown() throws Exception {
        // No league is "xfl": the board has no league (and no sport) for the competition screen.
        MainActivity main = openBoard(CompetitionDashboardFragment.Companion.buildDeepLink(11, 1, "xfl", false, false));
        waitUntil("the board's settings", () -> main.findViewById(R.id.settingsButton).hasOnClickListeners());
        main.findViewById(R.id.settingsButton).performClick();
        waitForScreen(main, CompetitionFragment.class);
    }
}
