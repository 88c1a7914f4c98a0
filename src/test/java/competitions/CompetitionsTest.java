/*
 * Runs the signed-in competition flows end to end against a seeded StandInApi server. It drives
 * MainActivity through AppRun's helpers, then checks both the screens and the server's JSON state.
 * Tab 2 holds the Comps list and tab 3 the account screen. openOverview reaches a competition's
 * overview from the account screen, isMember reads memberships straight from the server state, and
 * showsError searches the fragment tree for an error dialog. The tests cover listing, searching,
 * joining with a password, renaming and leaving.
 */
package competitions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static testing.AppRun.dialog;
import static testing.AppRun.openTab;
import static testing.AppRun.row;
import static testing.AppRun.shows;
import static testing.AppRun.signIn;
import static testing.AppRun.text;
import static testing.AppRun.waitForScreen;
import static testing.AppRun.waitUntil;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.disney.id.android.OneID;
import com.dorvolin.footytips.R;
import com.dorvolin.footytips.presentation.account.view.fragment.MyAccountFragment;
import com.dorvolin.footytips.presentation.competition.view.fragment.CompetitionFragment;
import com.dorvolin.footytips.presentation.competition.view.fragment.CompetitionMembersFragment;
import com.dorvolin.footytips.presentation.competition.view.fragment.CompetitionOverviewFragment;
import com.dorvolin.footytips.presentation.competition.view.fragment.CompetitionSearchFragment;
import com.dorvolin.footytips.presentation.competition.view.fragment.MyCompetitionsFragment;
import com.dorvolin.footytips.presentation.view.activity.MainActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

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
    /**
     * Created fresh in setUp and stopped in tearDown, so each test sees the unchanged seed.
     */
    private StandInApi standIn;

    @Before
    public void setUp() throws Exception {
        standIn = new StandInApi();
    }

    @After
    public void tearDown() {
        // Clears the OneID account property before the server stops, so nothing stored in it
        // carries into the next test.
        System.clearProperty(OneID.PROPERTY_ACCOUNT);
        standIn.stop();
    }

    @Test
    public void adasCompsTabAndAccountListHerCompetition() throws Exception {
        MainActivity main = signIn("ada-token");
        // Tab index 2 is the Comps tab; index 3 below is the account screen.
        openTab(main, 2);
        waitForScreen(main, MyCompetitionsFragment.class);
        waitUntil("her competition on the Comps tab", () -> shows(main, "Office tipping"));

        openTab(main, 3);
        waitForScreen(main, MyAccountFragment.class);
        waitUntil("her competition on the account screen", () -> shows(main, "Office tipping"));
        // The account screen is still the one shown after its list loads.
        assertTrue(AppRun.screen(main) instanceof MyAccountFragment);
    }

    /** Opens the competition from its row on the account screen, on its overview tab. */
    private static Fragment openOverview(MainActivity main, String competition) throws Exception {
        openTab(main, 3);
        waitForScreen(main, MyAccountFragment.class);
        waitUntil("the competition's row", () -> shows(main, competition));
        row(text(main, competition)).performClick();
        waitForScreen(main, CompetitionFragment.class);
        // The leave button being shown is taken as the sign that the overview tab has loaded.
        waitUntil("the overview", () -> main.findViewById(R.id.leaveButton) != null && main.findViewById(R.id.leaveButton).isShown());
        // The overview is one of CompetitionFragment's child fragments, and the first
        // CompetitionOverviewFragment found is returned.
        for (Fragment page : AppRun.screen(main).getChildFragmentManager().getFragments()) {
            if (page instanceof CompetitionOverviewFragment) {
                return page;
            }
        }
        throw new AssertionError("no overview tab");
    }

    private boolean isMember(String token, int competitionId) {
        // Searches the JSON text of the token's membership array, so membership 31 shows up as the
        // substring "competitionId":31.
        return standIn.server.state().getAsJsonObject("memberships").getAsJsonArray(token).toString()
                .contains("\"competitionId\":" + competitionId);
    }

    /** Whether an error dialog shows over the fragment or a fragment under it. */
    private static boolean showsError(Fragment fragment) {
        // Searches depth-first: a child tagged errorDialog counts, and so does one found further
        // down the tree.
        for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
            if ("errorDialog".equals(child.getTag()) || showsError(child)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void adaFindsBensCompetitionAndJoinsItWithItsPassword() throws Exception {
        MainActivity main = signIn("ada-token");
        openTab(main, 2);
        waitForScreen(main, MyCompetitionsFragment.class);
        main.findViewById(R.id.toolbarCompSearch).performClick();
        waitForScreen(main, CompetitionSearchFragment.class);
        ((EditText) main.findViewById(R.id.searchView)).setText("storm");
        // Typing storm into the search field is enough to search, and the wait ends once Storm
        // fans is listed.
        waitUntil("ben's competition found", () -> shows(main, "Storm fans"));
        row(text(main, "Storm fans")).performClick();
        waitForScreen(main, CompetitionFragment.class);
        waitUntil("the join button", () -> main.findViewById(R.id.joinButton).isShown());

        // Before she joins, its Members tab lists benc, as it does for anyone who may open it, with no error.
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(2).select();
        // Tab 2 of the competition screen is Members. The wait ends once that fragment's view
        // lists benc.
        waitUntil("its members", () -> AppRun.screen(main).getChildFragmentManager().getFragments().stream().anyMatch(
                page -> page instanceof CompetitionMembersFragment && page.getView() != null && text(page.getView(), "benc") != null));
        // Opening the members of a competition she hasn't joined must not raise an error dialog
        // anywhere in the screen's tree.
        assertFalse(showsError(AppRun.screen(main)));

        // It has a password, which ada types in the join dialog: a wrong one is refused.
        main.findViewById(R.id.joinButton).performClick();
        // Kept so that the check below can still look for the join dialog among this screen's
        // children.
        Fragment screen = AppRun.screen(main);
        View dialog = dialog(screen, "joinDialog");
        ((EditText) dialog.findViewById(R.id.password)).setText("orange");
        dialog.findViewById(R.id.action_next).performClick();
        // The message is searched from the dialog view's root view.
        waitUntil("the refusal", () -> shows(dialog.getRootView(), main.getString(R.string.competition_join_error_message)));
        // A wrong password leaves competition 31 out of her memberships on the server.
        assertFalse(isMember("ada-token", 31));

        ((EditText) dialog.findViewById(R.id.password)).setText("purple");
        dialog.findViewById(R.id.action_next).performClick();
        waitUntil("the joined competition", () -> isMember("ada-token", 31));
        // After a successful join, the join dialog is removed from the screen's child fragments.
        waitUntil("the join dialog closed", () -> screen.getChildFragmentManager().findFragmentByTag("joinDialog") == null);
        // The invite button showing confirms that the screen now treats her as a member.
        waitUntil("the member's invite button", () -> main.findViewById(R.id.inviteButton).isShown());

        // Going to tab 0 and back to the Comps tab is expected to list the newly joined
        // competition.
        openTab(main, 0);
        openTab(main, 2);
        waitForScreen(main, MyCompetitionsFragment.class);
        waitUntil("ben's competition on her Comps tab", () -> shows(main, "Storm fans"));
    }

    @Test
    public void adaRenamesHerCompetitionOnItsOverview() throws Exception {
        MainActivity main = signIn("ada-token");
        Fragment overview = openOverview(main, "Office tipping");
        main.findViewById(R.id.nameEditButton).performClick();
        View dialog = dialog(overview, "editCompDialog");
        ((EditText) dialog.findViewById(R.id.editValue)).setText("Office tipsters");
        dialog.findViewById(R.id.editSave).performClick();

        waitUntil("the new name on the screen", () -> shows(main, "Office tipsters"));
        // The seed's first competition is hers, and the server stores the new name.
        assertEquals("Office tipsters", standIn.server.state().getAsJsonArray("competitions").get(0)
                .getAsJsonObject().get("competitionName").getAsString());
    }

    @Test
    public void leavingACompetitionTakesItOffHerList() throws Exception {
        // Adds competition 32 to her memberships before sign-in, so the lists she loads show two
        // competitions.
        JsonObject joined = new JsonObject();
        joined.addProperty("competitionId", 32);
        standIn.server.state().getAsJsonObject("memberships").getAsJsonArray("ada-token").add(joined);
        MainActivity main = signIn("ada-token");
        Fragment overview = openOverview(main, "Storm open");

        main.findViewById(R.id.leaveButton).performClick();
        // Confirming sends the leave, and the wait below checks that the server dropped 32.
        dialog(overview, "confirmLeaveDialog").findViewById(R.id.dialog_positive_action).performClick();
        waitUntil("her leaving on the server", () -> !isMember("ada-token", 32));
        // Dismissing the success dialog is expected to return her to the Comps list.
        dialog(overview, "leaveSuccessDialog").findViewById(R.id.dialog_positive_action).performClick();

        waitForScreen(main, MyCompetitionsFragment.class);
        waitUntil("her other competition", () -> shows(main, "Office tipping"));
        // Only the competition she left is gone from the list.
        assertFalse(shows(main, "Storm open"));
    }
}
