package brackets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.AppRun.dialog;
import static testing.AppRun.shows;
import static testing.AppRun.waitUntil;

import android.os.Looper;
import android.view.View;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dorvolin.footytips.R;
import com.dorvolin.footytips.presentation.brackets.view.fragment.BracketLandingFragment;
import com.dorvolin.footytips.presentation.brackets.view.fragment.BracketNavigationFragment;
import com.dorvolin.footytips.presentation.brackets.view.fragment.BracketSignUpFragment;
import com.dorvolin.footytips.presentation.brackets.view.widget.BracketTeamWidget;
import com.dorvolin.footytips.presentation.competition.view.fragment.MyCompetitionsFragment;
import com.dorvolin.footytips.presentation.dashboard.view.fragment.newDesign.DashboardPagerContainerFragment;
import com.dorvolin.footytips.presentation.view.activity.MainActivity;
import com.dorvolin.footytips.presentation.view.fragment.BaseFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import bracketlist.BracketRoundHolder;
import testing.AppRun;
import testing.StandInApi;

/** The bracket link (BracketLandingFragment.deepLinkForLeague) against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class BracketLinkTest {
    private StandInApi standIn;

    @Before
    public void setUp() throws Exception {
        standIn = new StandInApi();
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    /** Opens the link as a signed-in user (id, token) would, through the launch screen. */
    private MainActivity open(int userId, String token, String link) throws Exception {
        // commit, not apply, writes the prefs synchronously, so the launch screen finds the user
        // id and token already stored when it starts.
        standIn.prefs.edit().putInt("KEY_USER_ID", userId).putString("KEY_ACCESS_TOKEN", token).commit();
        return AppRun.openMain(AppRun.launch(AppRun.linkIntent(link), null));
    }

    private static Fragment bracketChild(MainActivity main) {
        Fragment screen = AppRun.screen(main);
        // The landing screen hosts its current child in R.id.bracketScreen. For any other screen
        // this returns null, so instanceof checks fail and the waits keep polling.
        return screen instanceof BracketLandingFragment
                ? screen.getChildFragmentManager().findFragmentById(R.id.bracketScreen) : null;
    }

    @Test
    public void aUserWithoutABracketGetsItsSignUp() throws Exception {
        MainActivity main = open(101, "ada-token", BracketLandingFragment.deepLinkForLeague("afl"));
        waitUntil("the sign-up", () -> bracketChild(main) instanceof BracketSignUpFragment);
        // The title is searched in the child's own view, so it must come from the sign-up screen.
        waitUntil("the bracket's title", () -> shows(bracketChild(main).requireView(), "Finals Bracket"));

        // A league without a bracket: the home screen instead.
        ((BaseFragment<?>) AppRun.screen(main)).navigator().navigateTo(BracketLandingFragment.deepLinkForLeague("nrl"));
        // Navigating in-app to a league without a bracket ends on the dashboard container instead.
        waitUntil("the home screen", () -> AppRun.screen(main) instanceof DashboardPagerContainerFragment);
    }

    @Test
    public void aUserWithABracketGetsItsRoundsWithLiveScores() throws Exception {
        // Carlton v GWS is being played: its live score comes from the live scores call.
        JsonObject state = standIn.server.state();
        // The live entry is tied to the match by event id 9002 and gives each side's total, 45
        // home and 38 away. The last wait looks for both totals.
        state.getAsJsonObject("brackets").getAsJsonObject("afl").getAsJsonArray("events").get(1).getAsJsonObject()
                .addProperty("eventStatus", "live");
        state.getAsJsonObject("liveScores").getAsJsonObject("afl").getAsJsonArray("events").add(JsonParser.parseString(
                "{'eventId': 9002, 'period': 'Q2', 'competitors': [{'teamId': 5, 'homeAway': 'home', 'scoreDetail': {'total': 45}},"
                        + " {'teamId': 8, 'homeAway': 'away', 'scoreDetail': {'total': 38}}]}"));
        MainActivity main = open(102, "ben-token", BracketLandingFragment.deepLinkForLeague("afl"));
        waitUntil("the rounds", () -> bracketChild(main) instanceof BracketNavigationFragment);
        View rounds = bracketChild(main).requireView();
        waitUntil("the first round", () -> shows(rounds, "Carlton") && shows(rounds, "GWS Giants"));
        // The round header is matched as exact text, points included.
        assertTrue(shows(rounds, "Round 1 · 1 pts"));
        waitUntil("the live score", () -> shows(rounds, "45") && shows(rounds, "38"));
    }

    /** The team widget showing the team's name in a match of the round, on the page of that round. */
    private static View team(View view, int round, String name) {
        return AppRun.find(view, v -> {
            // Only team widgets whose name text equals the given name pass this check; any other
            // view is rejected here.
            if (!(v instanceof BracketTeamWidget) || !((BracketTeamWidget) v).getBinding().nameView.getText().toString().equals(name)) {
                return false;
            }
            // Two levels up from the widget is the round's list, and its view holder gives the
            // round. A widget with the same name on another round's page is therefore skipped.
            BracketRoundHolder holder = (BracketRoundHolder) ((RecyclerView) v.getParent().getParent()).findContainingViewHolder(v);
            return holder != null && holder.getRound().getRound() == round;
        });
    }

    private static JsonObject heldTip(StandInApi standIn, int eventId) {
        // Reads the tips the server holds under the ben-token key in the afl bracket. It returns
        // null when no tip has the event id, so callers that read fields from the result expect
        // the tip to exist.
        for (JsonElement tip : standIn.server.state().getAsJsonObject("brackets").getAsJsonObject("afl")
                .getAsJsonObject("tips").getAsJsonArray("ben-token")) {
            if (tip.getAsJsonObject().get("eventId").getAsInt() == eventId) {
                return tip.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void aPickInALaterRoundFollowsTheEarlierRoundsWinner() throws Exception {
        MainActivity main = open(102, "ben-token", BracketLandingFragment.deepLinkForLeague("afl"));
        waitUntil("the rounds", () -> bracketChild(main) instanceof BracketNavigationFragment);
        Fragment rounds = bracketChild(main);
        waitUntil("the first round", () -> team(rounds.requireView(), 1, "Port Adelaide") != null);
        assertTrue(team(rounds.requireView(), 2, "Melbourne") != null);

        // Port Adelaide, not Melbourne, to win their elimination final: the semi final its winner
        // goes to (as away side) now has Port Adelaide; ben's pick there (Brisbane) stays.
        team(rounds.requireView(), 1, "Port Adelaide").performClick();
        // The picked side must appear in round 2, the replaced side must be gone from it, and the
        // other side's existing pick there must stay selected.
        waitUntil("the semi final's new side", () -> team(rounds.requireView(), 2, "Port Adelaide") != null);
        assertNull(team(rounds.requireView(), 2, "Melbourne"));
        assertTrue(((BracketTeamWidget) team(rounds.requireView(), 2, "Brisbane Lions")).getBinding().nameView.isSelected());

        // Leaving with the change unsent asks first, and stays.
        main.onBackPressed();
        // The back press shows a dialog tagged leaveDialog in the rounds fragment's child manager
        // instead of leaving, and the same fragment stays hosted.
        waitUntil("the leave warning", () -> rounds.getChildFragmentManager().findFragmentByTag("leaveDialog") != null);
        assertTrue(bracketChild(main) == rounds);
    }

    @Test
    public void picksSubmittedAreHeldByTheServerAndReadBack() throws Exception {
        String link = BracketLandingFragment.deepLinkForLeague("afl");
        MainActivity main = open(102, "ben-token", link);
        waitUntil("the rounds", () -> bracketChild(main) instanceof BracketNavigationFragment);
        Fragment rounds = bracketChild(main);
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(3).select();
        // Tab index 3 is the page that team() checks as round 4.
        waitUntil("the grand final", () -> team(rounds.requireView(), 4, "Brisbane Lions") != null);

        // Brisbane to win the grand final, by 20 (the margin dialog's pick).
        team(rounds.requireView(), 4, "Brisbane Lions").performClick();
        View dialog = dialog(rounds, "marginDialog");
        ((NumberPicker) dialog.findViewById(R.id.dialog_number_picker)).setValue(19);
        // The picker's value 19 becomes a margin of 20, as both the server's tipMargin and the
        // shown "by 20 points" confirm, so picker values sit one below the margin.
        dialog.findViewById(R.id.dialog_positive_action).performClick();
        // The wait needs the button to exist, be shown and be enabled before it is clicked.
        waitUntil("the submit button", () -> {
            View button = rounds.requireView().findViewById(R.id.submitButton);
            return button != null && button.isShown() && button.isEnabled();
        });
        rounds.requireView().findViewById(R.id.submitButton).performClick();
        // Event 9009 must be held with team 3 and margin 20. Event 9008's tip, not touched in this
        // test, is checked as well, so the submit keeps the other picks.
        waitUntil("the picks held", () -> heldTip(standIn, 9009).get("teamId").getAsInt() == 3);
        assertEquals(20, heldTip(standIn, 9009).get("tipMargin").getAsInt());
        assertEquals(2, heldTip(standIn, 9008).get("teamId").getAsInt());

        ((BaseFragment<?>) AppRun.screen(main)).navigator().navigateTo(link);
        // Opening the link again builds a new rounds fragment. The identity check keeps the wait
        // from passing on the old one, so the pick and margin are read back from the server.
        waitUntil("the bracket again", () -> bracketChild(main) instanceof BracketNavigationFragment && bracketChild(main) != rounds);
        Fragment again = bracketChild(main);
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(3).select();
        waitUntil("the grand final read back", () -> team(again.requireView(), 4, "Brisbane Lions") != null);
        BracketTeamWidget brisbane = (BracketTeamWidget) team(again.requireView(), 4, "Brisbane Lions");
        assertTrue(brisbane.getBinding().nameView.isSelected());
        assertEquals("by 20 points", brisbane.getBinding().marginView.getText().toString());
    }

    @Test
    public void anotherUsersBracketIsShownReadOnly() throws Exception {
        // ada has a bracket of her own (a copy of ben's picks) and opens ben's, as a ladder row does.
        JsonObject tips = standIn.server.state().getAsJsonObject("brackets").getAsJsonObject("afl").getAsJsonObject("tips");
        // The ada-token user gets a copy of the other user's tips, and so has a bracket of her
        // own. The link's second argument, 102, is the id of the bracket being viewed.
        tips.add("ada-token", tips.get("ben-token").deepCopy());
        MainActivity main = open(101, "ada-token", BracketLandingFragment.deepLinkForLeague("afl", 102));
        waitUntil("ben's rounds", () -> bracketChild(main) instanceof BracketNavigationFragment);
        Fragment rounds = bracketChild(main);
        waitUntil("ben's first round", () -> team(rounds.requireView(), 1, "Port Adelaide") != null);

        team(rounds.requireView(), 1, "Port Adelaide").performClick();
        // Idles the main looper for a second, so any reaction to the tap would have run before the
        // checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // After the tap the held pick on the other side is still selected and checked, there is no
        // submit button, and the server still holds team 6 for event 9003.
        BracketTeamWidget melbourne = (BracketTeamWidget) team(rounds.requireView(), 1, "Melbourne");
        assertTrue(melbourne.getBinding().nameView.isSelected());
        assertTrue(melbourne.getBinding().checkView.isShown());
        assertNull(rounds.requireView().findViewById(R.id.submitButton));
        assertEquals(6, heldTip(standIn, 9003).get("teamId").getAsInt());
    }

    @Test
    public void leavingWhileThePagerSwipesToTheNextRound() throws Exception {
        // ben has not picked Carlton v GWS nor Melbourne v Port Adelaide yet.
        JsonArray tips = standIn.server.state().getAsJsonObject("brackets").getAsJsonObject("afl").getAsJsonObject("tips")
                .getAsJsonArray("ben-token");
        // Removing the two held tips leaves those matches open. Picking both then completes the
        // round, which triggers the swipe.
        tips.remove(heldTip(standIn, 9002));
        tips.remove(heldTip(standIn, 9003));
        MainActivity main = open(102, "ben-token", BracketLandingFragment.deepLinkForLeague("afl"));
        waitUntil("the rounds", () -> bracketChild(main) instanceof BracketNavigationFragment);
        Fragment rounds = bracketChild(main);
        waitUntil("the first round", () -> team(rounds.requireView(), 1, "Port Adelaide") != null);

        // His pick of the round's last open match swipes the pager to the next round; he leaves mid-swipe.
        team(rounds.requireView(), 1, "Carlton").performClick();
        team(rounds.requireView(), 1, "Port Adelaide").performClick();
        ViewPager pager = rounds.requireView().findViewById(R.id.viewPager);
        // The pager is asserted to be mid-swipe, so the tab switch happens during the swipe. The
        // test passes once the competitions screen appears.
        assertTrue(pager.isFakeDragging());
        AppRun.openTab(main, 2);
        AppRun.waitForScreen(main, MyCompetitionsFragment.class);
    }
}
