/*
 * Drives MainActivity under Robolectric against the StubServer that StandInApi starts, signed in
 * with the token ada-token. Each test opens a screen through a deep link or a tab and taps views.
 * It then polls with waitUntil until the asynchronous answer has been drawn, and checks both the
 * views and the server's JSON state. Every test gets a fresh server from setUp, and tearDown
 * clears the account property and stops that server. So no test sees another's tips or edits, and
 * state() is read or changed directly, either to seed a case before a screen opens or to confirm
 * what a submission stored.
 */
package tipping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static testing.AppRun.dialog;
import static testing.AppRun.shows;
import static testing.AppRun.team;
import static testing.AppRun.text;
import static testing.AppRun.waitUntil;

import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.dorvolin.footytips.R;
import com.disney.id.android.OneID;
import com.dorvolin.footytips.presentation.dashboard.view.fragment.newDesign.DashboardPagerContainerFragment;
import com.dorvolin.footytips.presentation.tipping.model.TippingViewModel;
import com.dorvolin.footytips.presentation.tipping.view.fragment.MatchPreviewFragment;
import com.dorvolin.footytips.presentation.tipping.view.fragment.TippingFragment;
import com.dorvolin.footytips.presentation.tipping.view.fragment.TippingLeaguesFragment;
import com.dorvolin.footytips.presentation.view.activity.MainActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testing.AppRun;
import testing.StandInApi;

/**
 * Tipping a round against the stand-in server, as a signed-in user does in MainActivity; on a tall
 * screen, so that a round's rows are all laid out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1400dp")
public class TippingTest {
    /**
     * Made anew for each test; its server's state is what the app reads and what the assertions
     * inspect.
     */
    private StandInApi standIn;

    @Before
    public void setUp() throws Exception {
        // Created before sign-in and before any launch, so the API address property is already set
        // when the app builds its requests.
        standIn = new StandInApi();
        AppRun.signIn("ada-token");
    }

    @After
    public void tearDown() {
        System.clearProperty(OneID.PROPERTY_ACCOUNT);
        standIn.stop();
    }

    /** Opens a link of the app, as from outside, and waits for its tipping round's match rows. */
    private MainActivity openRound(String link) throws Exception {
        // The wait needs both the tipping screen and a row for CAR, because the fragment can be on
        // screen before its matches have arrived.
        MainActivity main = AppRun.openMain(AppRun.launch(AppRun.linkIntent(link), null));
        waitUntil("the round's matches", () -> AppRun.screen(main) instanceof TippingFragment
                && team(main, "CAR") != null);
        return main;
    }

    /**
     * Reads the tips held for ada-token under a round key such as afl/tipping/6; if that key is
     * absent, getAsJsonObject returns null and the next call in the chain throws.
     */
    private JsonArray heldTips(String round) {
        return standIn.server.state().getAsJsonObject("tips").getAsJsonObject("ada-token")
                .getAsJsonObject(round).getAsJsonArray("tips");
    }

    @Test
    public void theTippingTabListsTheSeedsLeaguesAndATapOpensAflsRound() throws Exception {
        // Opened from the launcher rather than from a link; tab 1 is the one whose screen becomes
        // TippingLeaguesFragment.
        MainActivity main = AppRun.openMain(AppRun.launch(AppRun.launcherIntent(), null));
        AppRun.openTab(main, 1);
        waitUntil("the leagues", () -> AppRun.screen(main) instanceof TippingLeaguesFragment
                && shows(main, "NRL"));

        // NRL is tipped in competitions only: going solo is asked first.
        ((View) text(main, "NRL").getParent()).performClick();
        // Captured before the wait so the dialog is looked up in the leagues screen's own child
        // fragment manager, where it is added under goSoloDialog.
        Fragment leagues = AppRun.screen(main);
        waitUntil("the go-solo question", () -> leagues.getChildFragmentManager().findFragmentByTag("goSoloDialog") != null);
        ((DialogFragment) leagues.getChildFragmentManager().findFragmentByTag("goSoloDialog")).dismiss();
        // Dismissing the question must leave the leagues list in place rather than open NRL's
        // round.
        assertTrue(AppRun.screen(main) instanceof TippingLeaguesFragment);

        ((View) text(main, "AFL").getParent()).performClick();
        // The tap goes to the text's parent, the row holding the click listener, and AFL opens its
        // round with no question first.
        waitUntil("AFL's round", () -> AppRun.screen(main) instanceof TippingFragment && team(main, "CAR") != null);
        assertEquals("Round 6", ((TextView) main.findViewById(R.id.roundTitle)).getText().toString());
    }

    @Test
    public void tipsPickedAndSubmittedAreHeldAndShownWhenTheRoundOpensAgain() throws Exception {
        // Before any tap, the held tip on SYD is drawn as selected, and submit stays disabled
        // while nothing has changed.
        MainActivity main = openRound("footytips://deep-link/tipping/afl");
        assertTrue(team(main, "SYD").isSelected());
        assertFalse(team(main, "CAR").isSelected());
        assertFalse(main.findViewById(R.id.submitButton).isEnabled());

        team(main, "CAR").performClick();
        // The selection is redrawn after the click is handled, so it is polled rather than
        // asserted at once.
        waitUntil("the tip on Carlton", () -> team(main, "CAR").isSelected());
        // Another round while the tip is unsubmitted asks first.
        main.findViewById(R.id.nextRoundButton).performClick();
        // Dismissing the question keeps the round and the unsubmitted tip, so the submit below
        // still sends it.
        waitUntil("the unsaved tips question", () -> AppRun.screen(main).getChildFragmentManager()
                .findFragmentByTag("unsavedTipsDialog") != null);
        ((DialogFragment) AppRun.screen(main).getChildFragmentManager().findFragmentByTag("unsavedTipsDialog")).dismiss();

        main.findViewById(R.id.submitButton).performClick();
        // The confirmation text shows only after the server has answered, so from here on the
        // server state holds the submission.
        waitUntil("the server's answer", () -> shows(main, "Your tips for round 6 are in"));
        JsonArray held = heldTips("afl/tipping/6");
        // Two tips are held for round 6: index 0 keeps the margin of 12, and index 1 is the new
        // pick with teamId 4.
        assertEquals(2, held.size());
        assertEquals(4, held.get(1).getAsJsonObject().get("teamId").getAsInt());
        assertEquals(12, held.get(0).getAsJsonObject().get("tipMargin").getAsInt());

        // The home screen's score card shows the round's tips as the server holds them.
        AppRun.openTab(main, 0);
        // The score card joins a match's two team names with a newline, so the match is found by
        // that exact text.
        waitUntil("the new tip on the score card", () -> AppRun.screen(main) instanceof DashboardPagerContainerFragment
                && shows(main, "Collingwood\nCarlton"));

        // A second MainActivity from the same link loads the round from the server again, so both
        // selections come from the held tips and not from the earlier screen.
        MainActivity again = openRound("footytips://deep-link/tipping/afl");
        assertTrue(team(again, "CAR").isSelected());
        assertTrue(team(again, "SYD").isSelected());
    }

    @Test
    public void aMatchBeingPlayedShowsItsLiveScore() throws Exception {
        // The state is edited before the round opens, so the first load already sees the change.
        JsonObject state = standIn.server.state();
        // The round's second match is marked live, and the live-score feed gains match 5002, with
        // home team 3 on 40 and away team 4 on 33.
        state.getAsJsonObject("rounds").getAsJsonObject("afl/6").getAsJsonArray("events").get(1).getAsJsonObject()
                .addProperty("eventStatus", "live");
        // Gson's JsonParser reads leniently, which accepts these single-quoted names and strings.
        state.getAsJsonObject("liveScores").getAsJsonObject("afl").getAsJsonArray("events").add(JsonParser.parseString(
                "{'eventId': 5002, 'period': 'Q2', 'periodSeconds': 300, 'competitors': ["
                        + "{'teamId': 3, 'homeAway': 'home', 'scoreDetail': {'total': 40}},"
                        + " {'teamId': 4, 'homeAway': 'away', 'scoreDetail': {'total': 33}}]}"));
        MainActivity main = openRound("footytips://deep-link/tipping/afl");
        // periodSeconds 300 is drawn as 5:00 (300 / 60 = 5 minutes and 0 seconds) after the period
        // label Q2.
        waitUntil("the live score", () -> shows(main, "LIVE Q2 5:00"));
        assertTrue(shows(main, "40"));
        assertTrue(shows(main, "33"));
    }

    @Test
    public void aMarginOutsideTheGameTypesBoundsIsRefused() throws Exception {
        // The margins link opens a round whose tips are held under afl/margins/6.
        MainActivity main = openRound("footytips://deep-link/tipping/afl/margins");
        // In this round, tapping a team opens the margin picker dialog.
        team(main, "COL").performClick();
        Fragment screen = AppRun.screen(main);
        NumberPicker picker = dialog(screen, "marginDialog").findViewById(R.id.dialog_number_picker);
        // The picker's displayed values run from 1 to 100, the game type's bounds.
        String[] margins = picker.getDisplayedValues();
        assertEquals("1", margins[0]);
        assertEquals("100", margins[margins.length - 1]);
        ((DialogFragment) screen.getChildFragmentManager().findFragmentByTag("marginDialog")).dismiss();

        // A margin the picker does not offer, as an out-of-date client would send it.
        TippingViewModel viewModel = new ViewModelProvider(screen).get(TippingViewModel.class);
        // A margin of 150 is set for team 3 on match 5002 through the screen's own view model, so
        // the picker's range is bypassed.
        viewModel.setTeamOption(new g8.TipModel2(5002, 3), 150);
        main.findViewById(R.id.submitButton).performClick();
        assertEquals("Margins are from 1 to 100", ((TextView) dialog(screen, "errorDialog")
                .findViewById(R.id.dialog_message)).getText().toString());
        // The refusal leaves the server untouched: still one held tip, with its margin of 14.
        assertEquals(1, heldTips("afl/margins/6").size());
        assertEquals(14, heldTips("afl/margins/6").get(0).getAsJsonObject().get("tipMargin").getAsInt());
    }

    @Test
    public void theMatchPreviewShowsTheSeedsFormForItsMatch() throws Exception {
        MainActivity main = openRound("footytips://deep-link/tipping/afl");
        // Here the text view itself takes the click.
        text(main, "Match preview video").performClick();
        Fragment screen = AppRun.screen(main);
        // Polls until the preview's view exists and its home form row has 5 entries, since the
        // rows fill in only after the form data arrives.
        waitUntil("the preview's form", () -> {
            Fragment preview = screen.getChildFragmentManager().findFragmentByTag("matchPreview");
            return preview instanceof MatchPreviewFragment && preview.getView() != null
                    && preview.requireView().findViewById(R.id.home_streak_container) != null
                    && ((ViewGroup) preview.requireView().findViewById(R.id.home_streak_container)).getChildCount() == 5;
        });
        View preview = screen.getChildFragmentManager().findFragmentByTag("matchPreview").requireView();
        assertEquals("Collingwood vs Carlton", ((TextView) preview.findViewById(R.id.match_preview_title)).getText().toString());
        assertEquals(5, ((ViewGroup) preview.findViewById(R.id.away_streak_container)).getChildCount());
        // The first entry of the home form is a win, shown as W.
        assertEquals("W", ((TextView) ((ViewGroup) preview.findViewById(R.id.home_streak_container)).getChildAt(0)).getText().toString());
        // R12 is searched for anywhere within the preview's view.
        assertTrue(shows(preview, "R12"));

        // Its video plays in place, through the player.
        System.setProperty("brightcove.video.6000000000502", "file:///android_asset/preview.mp4");
        // The property set above points the preview's video id at a bundled asset file, and
        // tapping play must make the video view visible in place.
        preview.findViewById(R.id.playVideoButton).performClick();
        assertEquals(View.VISIBLE, preview.findViewById(R.id.brightcoveVideoView).getVisibility());
        // Cleared so later tests do not see the mapping.
        System.clearProperty("brightcove.video.6000000000502");
    }

    @Test
    public void theStandingsPanelListsTheSeedsTable() throws Exception {
        MainActivity main = openRound("footytips://deep-link/tipping/afl");
        main.findViewById(R.id.standingsButton).performClick();
        // More than 4 children means the heading plus at least 4 rows, so getChildAt(4) below
        // exists.
        waitUntil("the table", () -> main.findViewById(R.id.tableView) != null
                && ((TableLayout) main.findViewById(R.id.tableView)).getChildCount() > 4);
        TableLayout table = main.findViewById(R.id.tableView);
        TableRow heading = (TableRow) table.getChildAt(0);
        assertEquals("#", ((TextView) heading.getChildAt(0)).getText().toString());
        assertEquals("Team", ((TextView) heading.getChildAt(1)).getText().toString());
        // Row 1 is first place, ranked 1 and named Sydney Swans; row 4 below is fourth place,
        // Geelong Cats.
        TableRow first = (TableRow) table.getChildAt(1);
        assertEquals("1", ((TextView) first.getChildAt(0)).getText().toString());
        assertEquals("Sydney Swans", ((TextView) first.getChildAt(1)).getText().toString());
        assertEquals("Geelong Cats", ((TextView) ((TableRow) table.getChildAt(4)).getChildAt(1)).getText().toString());

        // Closing sets the container to GONE, which the wait polls for.
        main.findViewById(R.id.closeIcon).performClick();
        waitUntil("the closed panel", () -> main.findViewById(R.id.standingsContainer).getVisibility() == View.GONE);
    }
}
