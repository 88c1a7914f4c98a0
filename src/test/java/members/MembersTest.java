/*
 * Exercises the competition screen's member tools through a full MainActivity under Robolectric,
 * with a StandInApi per test serving the seed. openHerCompetition reaches the screen from the
 * account tab, and openTab picks a tab and returns its page among the screen's child fragments.
 * The tests tap through filters, dialogs, score edits, tips, the wall and invitations. They then
 * check both the screen and the server's JSON state, which some tests also extend before signing
 * in. Taps go through tap so the main looper runs between them, and pause lets real-time server
 * answers arrive.
 */
package members;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.AppRun.dialog;
import static testing.AppRun.row;
import static testing.AppRun.shows;
import static testing.AppRun.team;
import static testing.AppRun.text;
import static testing.AppRun.waitForScreen;
import static testing.AppRun.waitUntil;

import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.disney.id.android.OneID;
import com.dorvolin.footytips.R;
import com.dorvolin.footytips.presentation.account.view.fragment.MyAccountFragment;
import com.dorvolin.footytips.presentation.competition.view.fragment.CommentFragment;
import com.dorvolin.footytips.presentation.competition.view.fragment.CompetitionFragment;
import com.dorvolin.footytips.presentation.competition.view.fragment.CompetitionMemberFragment;
import com.dorvolin.footytips.presentation.competition.view.fragment.CompetitionMembersFragment;
import com.dorvolin.footytips.presentation.competition.view.fragment.CompetitionWallFragment;
import com.dorvolin.footytips.presentation.competition.view.fragment.InvitationsFragment;
import com.dorvolin.footytips.presentation.competition.view.fragment.MemberScoresFragment;
import com.dorvolin.footytips.presentation.competition.view.fragment.MemberSearchFragment;
import com.dorvolin.footytips.presentation.tipping.view.fragment.TippingFragment;
import com.dorvolin.footytips.presentation.view.activity.MainActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testing.AppRun;
import testing.StandInApi;

/**
 * ada runs "Office tipping" (competition 11); its members, their scores, its wall and its
 * invitations, as she reaches them from the competition's screen, against the seed's data.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class MembersTest {
    /**
     * Created in setUp and stopped in tearDown, so server state edits stay within one test.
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

    /** Signs ada in and opens her competition from its row on the account screen. */
    private static MainActivity openHerCompetition() throws Exception {
        MainActivity main = AppRun.signIn("ada-token");
        // Tab index 3 holds the account screen, which lists her competitions.
        AppRun.openTab(main, 3);
        waitForScreen(main, MyAccountFragment.class);
        waitUntil("her competition's row", () -> text(main, "Office tipping") != null);
        tapRow(text(main, "Office tipping"));
        waitForScreen(main, CompetitionFragment.class);
        return main;
    }

    /** Selects the competition screen's tab and answers its page once its view is up. */
    private static <T extends Fragment> T openTab(MainActivity main, int tab, Class<T> page) throws Exception {
        // The tabs fill in after the screen opens, so the wanted index must exist before select.
        waitUntil("the competition's tabs", () -> ((TabLayout) main.findViewById(R.id.tabs)).getTabCount() > tab);
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(tab).select();
        // A page without a view has nothing to read, so the wait needs both.
        waitUntil("the tab's page", () -> page(main, page) != null && page(main, page).getView() != null);
        return page(main, page);
    }

    private static <T extends Fragment> T page(MainActivity main, Class<T> page) {
        // Returns the first child fragment of the class, or null before the pager has added it.
        for (Fragment fragment : AppRun.screen(main).getChildFragmentManager().getFragments()) {
            if (page.isInstance(fragment)) {
                return page.cast(fragment);
            }
        }
        return null;
    }

    static void tapRow(View view) {
        row(view).performClick();
    }

    /** Taps the view and lets the main looper run, as between a user's taps (ButterKnife debounces taps). */
    static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper and the server's answers run for a second, as a user's pause does. */
    static void pause() throws InterruptedException {
        // Twenty rounds of 50 ms advance the looper clock and let real time pass, about a second
        // in all, for answers from the server's threads.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }

    private JsonObject membership(String token) {
        // Reads the token's first membership; each seed user here has one, in competition 11.
        return standIn.server.state().getAsJsonObject("memberships").getAsJsonArray(token).get(0).getAsJsonObject();
    }

    @Test
    public void theUnpaidFilterListsTheUnpaidAndMarkingOnePaidMovesThem() throws Exception {
        MainActivity main = openHerCompetition();
        CompetitionMembersFragment members = openTab(main, 2, CompetitionMembersFragment.class);
        View list = members.requireView();
        // Both a paid and an unpaid member must be listed before filtering, or the later absence
        // checks would prove nothing.
        waitUntil("the members", () -> text(list, "cleo") != null && text(list, "eve") != null);

        tap(list.findViewById(R.id.filterButton));
        View filters = dialog(members, "filterDialog");
        // The dialog's choice applies only once showButton is tapped.
        tap(filters.findViewById(R.id.unpaidFilterView));
        tap(filters.findViewById(R.id.showButton));
        // cleo and ada are paid and drop out; dan and eve are unpaid and stay.
        waitUntil("only the unpaid", () -> text(list, "cleo") == null && text(list, "ada") == null
                && text(list, "dan") != null && text(list, "eve") != null);
        assertFalse("no-match text over the list", list.findViewById(R.id.emptyView).isShown());

        // The toggle switches rows into selection mode; only dan is selected, so the bulk action
        // covers him alone.
        tap(list.findViewById(R.id.mark_paid_toggle));
        tap(row(text(list, "dan")).findViewById(R.id.toggle_action));
        tap(list.findViewById(R.id.performBulkActionButton));
        // The server change is checked before the list, because the list only reflects it after
        // reloading.
        waitUntil("dan paid on the server", () -> membership("dan-token").get("paid").getAsBoolean());
        waitUntil("dan off the unpaid list", () -> text(list, "dan") == null && text(list, "eve") != null);
        // eve was not selected, so her membership stays unpaid.
        assertFalse(membership("eve-token").get("paid").getAsBoolean());
        assertTrue(shows(dialog(members, "successDialog").getRootView(), main.getString(R.string.members_updated_title)));
    }

    private JsonObject round(String member, int round) {
        // Rounds start at 1 and the array at 0, so round 3 is index 2.
        return standIn.server.state().getAsJsonObject("memberScores").getAsJsonObject(member).getAsJsonArray("scores")
                .get(round - 1).getAsJsonObject();
    }

    @Test
    public void aMembersPageShowsTheirScoresAndHerChangeIsKept() throws Exception {
        MainActivity main = openHerCompetition();
        View list = openTab(main, 2, CompetitionMembersFragment.class).requireView();
        waitUntil("the members", () -> text(list, "dan") != null);
        tapRow(text(list, "dan"));
        waitForScreen(main, CompetitionMemberFragment.class);
        View member = AppRun.screen(main).requireView();
        assertEquals("dan@example.com", ((TextView) member.findViewById(R.id.emailText)).getText().toString());
        // The member page mirrors the server's unpaid state on its toggle.
        assertFalse("dan has not paid", ((CompoundButton) member.findViewById(R.id.paidToggle)).isChecked());

        tap(member.findViewById(R.id.scoresEditButton));
        waitForScreen(main, MemberScoresFragment.class);
        View scores = AppRun.screen(main).requireView();
        waitUntil("dan's rounds", () -> text(scores, "Round 5") != null);
        // Round 2 shows a score of 4 with an adjusted score of 6, both from the seed.
        assertEquals("4", ((TextView) row(text(scores, "Round 2")).findViewById(R.id.roundScoreView)).getText().toString());
        assertEquals("6", ((TextView) row(text(scores, "Round 2")).findViewById(R.id.adjustedScoreView)).getText().toString());
        // The spinners pick the league and ladder more than once: the loads they start land first.
        pause();
        tap(row(text(scores, "Round 3")));
        View edit = dialog(AppRun.screen(main), "editScoreDialog");
        // A number too big for a score is not sent, and the dialog stays for another.
        ((EditText) edit.findViewById(R.id.editScoreValue)).setText("99999999999");
        tap(edit.findViewById(R.id.editScoreSave));
        // The dialog stays open and the server round has no adjustedScore, so nothing was sent.
        assertTrue(edit.isShown());
        assertFalse(round("11/104", 3).has("adjustedScore"));
        ((EditText) edit.findViewById(R.id.editScoreValue)).setText("9");
        tap(edit.findViewById(R.id.editScoreSave));
        waitUntil("the change on the server", () -> round("11/104", 3).has("adjustedScore"));
        // Only round 3 changed: round 2 keeps its earlier adjusted 6.
        assertEquals(9, round("11/104", 3).get("adjustedScore").getAsInt());
        assertEquals(6, round("11/104", 2).get("adjustedScore").getAsInt());
        waitUntil("the change on the screen", () -> "9".contentEquals(
                ((TextView) row(text(scores, "Round 3")).findViewById(R.id.adjustedScoreView)).getText()));

        // Back on dan's page, editing his tips opens the tipping screen on his tips (Collingwood,
        // where ada's own are on Sydney), and what she submits there is kept as his.
        main.onBackPressed();
        waitForScreen(main, CompetitionMemberFragment.class);
        tap(AppRun.screen(main).requireView().findViewById(R.id.tipsEditButton));
        waitForScreen(main, TippingFragment.class);
        // Her own tips are on Sydney, so a selected Collingwood proves the screen loaded dan's
        // tips, not hers.
        waitUntil("dan's tip", () -> team(main, "COL") != null && team(main, "COL").isSelected());
        assertFalse(team(main, "SYD").isSelected());
        tap(team(main, "CAR"));
        waitUntil("the tip on Carlton", () -> team(main, "CAR").isSelected());
        tap(main.findViewById(R.id.submitButton));
        // After the Carlton tap, dan's one held tip has teamId 4 once the submit is saved.
        waitUntil("dan's tip on the server", () -> heldTip("dan-token", "teamId") == 4);
        // Her own tip keeps teamId 1 and margin 12, so submitting for dan left hers alone.
        assertEquals(1, heldTip("ada-token", "teamId"));
        assertEquals(12, heldTip("ada-token", "tipMargin"));
    }

    @Test
    public void aSearchMatchingMoreThanAPageListsTheMembersAndThenTheNextPage() throws Exception {
        // 25 more members, fan1 to fan25: the first page of a search for "fan" holds 20 of them.
        for (int i = 1; i <= 25; i++) {
            standIn.server.state().getAsJsonArray("users").add(JsonParser.parseString("{\"token\": \"fan" + i
                    + "-token\", \"user\": {\"userId\": " + (300 + i) + ", \"displayName\": \"fan" + i + "\"}}"));
            // Each fan needs a user and a membership in competition 11 for the search to find
            // them.
            standIn.server.state().getAsJsonObject("memberships").add("fan" + i + "-token",
                    JsonParser.parseString("[{\"competitionId\": 11, \"paid\": false}]"));
        }
        AppRun.signIn("ada-token");
        // The link built by MemberSearchFragment opens the search on competition 11 directly.
        MainActivity main = AppRun.openMain(AppRun.launch(AppRun.linkIntent(MemberSearchFragment.Factory.deepLinkFor(11)), null));
        waitForScreen(main, MemberSearchFragment.class);
        ((EditText) main.findViewById(R.id.searchView)).setText("fan");
        RecyclerView list = main.findViewById(R.id.list);
        waitUntil("the first page", () -> text(list, "fan1") != null);
        waitUntil("the next page", () -> {
            // Each poll scrolls to the current end to load the next page, until fan25, from the
            // second page, is bound.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return text(list, "fan25") != null;
        });
    }

    /** A value of the one tip the server holds for the user's AFL round 6. */
    private int heldTip(String token, String key) {
        // The server keys tips by token, then by the "afl/tipping/6" round.
        JsonArray tips = standIn.server.state().getAsJsonObject("tips").getAsJsonObject(token)
                .getAsJsonObject("afl/tipping/6").getAsJsonArray("tips");
        // Exactly one tip must be held, so a submit that added a second tip instead of replacing
        // fails here.
        assertEquals(1, tips.size());
        return tips.get(0).getAsJsonObject().get(key).getAsInt();
    }

    @Test
    public void aCommentWrittenOnTheWallIsListedThereAndAReplyShowsUnderIt() throws Exception {
        MainActivity main = openHerCompetition();
        CompetitionWallFragment wall = openTab(main, 1, CompetitionWallFragment.class);
        View list = wall.requireView();
        waitUntil("the wall's comments", () -> text(list, "Who is bringing the snacks on Friday?") != null);

        // The prompt row reads the string resource filled with her name; tapping it opens the
        // new-comment dialog.
        tap(row(text(list, main.getString(R.string.comment_new_prompt, "ada"))));
        View dialog = dialog(wall, "NewCommentDialog");
        // With no text the submit button is disabled.
        assertFalse("an empty comment is not sent", dialog.findViewById(R.id.submitButton).isEnabled());
        ((EditText) dialog.findViewById(R.id.commentEditView)).setText("Round 6 tips are in");
        tap(dialog.findViewById(R.id.submitButton));
        waitUntil("the comment on the wall", () -> text(list, "Round 6 tips are in") != null);
        waitUntil("the dialog closed", () -> wall.getChildFragmentManager().findFragmentByTag("NewCommentDialog") == null);
        // Index 0 of competition 11's comments must be the one just posted, as the text check
        // confirms.
        JsonObject comment = standIn.server.state().getAsJsonObject("comments").getAsJsonArray("11").get(0).getAsJsonObject();
        assertEquals("Round 6 tips are in", comment.get("text").getAsString());
        // The comment is stored under her user id, 101.
        assertEquals(101, comment.get("userId").getAsInt());

        tap(row(text(list, "Round 6 tips are in")));
        waitForScreen(main, CommentFragment.class);
        View thread = AppRun.screen(main).requireView();
        waitUntil("the comment over its replies", () -> text(thread, "Round 6 tips are in") != null);
        ((EditText) thread.findViewById(R.id.replyEditView)).setText("Good luck, all");
        tap(thread.findViewById(R.id.submitButton));
        // Polls the JsonObject read above, so it passes only if the reply is added to that same
        // object.
        waitUntil("the reply on the server", () -> comment.getAsJsonArray("replies").size() == 1);
        assertEquals("Good luck, all", comment.getAsJsonArray("replies").get(0).getAsJsonObject().get("text").getAsString());
        waitUntil("the reply under it", () -> text(thread.findViewById(R.id.recyclerView), "Good luck, all") != null);
    }

    /** Opens the invitations screen from her competition's invite button; answers its view. */
    private static View openInvitations() throws Exception {
        MainActivity main = openHerCompetition();
        // The invite button is waited for until shown, not only until it exists.
        waitUntil("the invite button", () -> main.findViewById(R.id.inviteButton) != null && main.findViewById(R.id.inviteButton).isShown());
        tap(main.findViewById(R.id.inviteButton));
        waitForScreen(main, InvitationsFragment.class);
        return AppRun.screen(main).requireView();
    }

    @Test
    public void invitingASuggestedFriendSendsThemToTheServer() throws Exception {
        View invitations = openInvitations();
        waitUntil("her suggested friends", () -> text(invitations, "finn") != null && text(invitations, "benc") != null);
        // cleo is already a member, so she is not suggested.
        assertEquals("a member is not suggested", null, text(invitations, "cleo"));

        tap(row(text(invitations, "finn")).findViewById(R.id.toggle_action));
        // The invite button shows once at least one friend is selected.
        waitUntil("the invite button", () -> invitations.findViewById(R.id.inviteButton).isShown());
        tap(invitations.findViewById(R.id.inviteButton));
        waitUntil("the invitation on the server", () -> standIn.server.state().has("invitations"));
        JsonObject sent = standIn.server.state().getAsJsonObject("invitations").getAsJsonArray("11").get(0).getAsJsonObject();
        // Only the selected friend's id is sent, with no email addresses.
        assertEquals("[106]", sent.get("userIds").toString());
        assertEquals("[]", sent.get("emailAddresses").toString());
    }

    @Test
    public void moreSuggestedFriendsThanAPageAreListedAndTheNextPageLoads() throws Exception {
        for (int i = 1; i <= 25; i++) {
            // Appended to her suggestions before the screen opens, making 25 more than the first
            // page.
            standIn.server.state().getAsJsonObject("suggestedUsers").getAsJsonArray("ada-token")
                    .add(JsonParser.parseString("{\"userId\": " + (300 + i) + ", \"displayName\": \"pal" + i + "\"}"));
        }
        View invitations = openInvitations();
        waitUntil("her first suggestions", () -> text(invitations, "benc") != null);
        // The row's parent is the suggestions list, whatever its id.
        RecyclerView list = (RecyclerView) row(text(invitations, "benc")).getParent();
        waitUntil("the last page", () -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            // Scrolling to the end each poll loads later pages until pal25 appears.
            return text(list, "pal25") != null;
        });
    }

    @Test
    public void anAddressTheInputRejectsIsNotInvitedAGoodOneIs() throws Exception {
        View invitations = openInvitations();
        ((TabLayout) invitations.findViewById(R.id.tabsView)).getTabAt(1).select();
        waitUntil("the address input", () -> invitations.findViewById(R.id.email_input) != null && invitations.findViewById(R.id.email_input).isShown());
        EditText input = invitations.findViewById(R.id.email_input);

        // The text ends in a space, like the accepted address below, so the only difference is the
        // address itself.
        input.setText("gus@office ");
        // A fixed pause, since there is nothing to wait for before checking that the address was
        // not taken.
        pause();
        assertFalse(shows(invitations, "gus@office"));
        assertFalse(invitations.findViewById(R.id.inviteButton).isShown());

        input.setText("gus@example.com ");
        waitUntil("the address listed", () -> shows(invitations, "gus@example.com"));
        waitUntil("the invite button", () -> invitations.findViewById(R.id.inviteButton).isShown());
        tap(invitations.findViewById(R.id.inviteButton));
        waitUntil("the invitation on the server", () -> standIn.server.state().has("invitations"));
        JsonObject sent = standIn.server.state().getAsJsonObject("invitations").getAsJsonArray("11").get(0).getAsJsonObject();
        // Only the address is sent, with no user ids.
        assertEquals("[\"gus@example.com\"]", sent.get("emailAddresses").toString());
        assertEquals("[]", sent.get("userIds").toString());
    }
}
