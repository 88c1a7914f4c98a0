/*
 * Walks the competition creation flow as a signed-in user against a StandInApi server. It goes
 * from the Comps tab through the creation pager, the image picker and the sport and scoring
 * screens, then adds sports from an existing competition's overview. Helpers wait for a pager page
 * to be resumed, idle the main looper before each tap so a debounced button accepts it, and answer
 * the image picker with a real or a missing file. After each flow, the server's JSON state is read
 * to confirm what was stored. A second test empties the server's scoring options to reach the
 * no-games error.
 */
package creation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.AppRun.dialog;
import static testing.AppRun.openTab;
import static testing.AppRun.row;
import static testing.AppRun.shows;
import static testing.AppRun.signIn;
import static testing.AppRun.text;
import static testing.AppRun.waitForScreen;
import static testing.AppRun.waitUntil;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.disney.id.android.OneID;
import com.dorvolin.footytips.R;
import com.dorvolin.footytips.presentation.account.view.fragment.MyAccountFragment;
import com.dorvolin.footytips.presentation.competition.view.fragment.CompetitionFragment;
import com.dorvolin.footytips.presentation.competition.view.fragment.MyCompetitionsFragment;
import com.dorvolin.footytips.presentation.competition.view.fragment.creation.AddSportFragment;
import com.dorvolin.footytips.presentation.competition.view.fragment.creation.CompetitionCreatedFragment;
import com.dorvolin.footytips.presentation.competition.view.fragment.creation.CompetitionEntryFeeFragment;
import com.dorvolin.footytips.presentation.competition.view.fragment.creation.CompetitionHasFeeFragment;
import com.dorvolin.footytips.presentation.competition.view.fragment.creation.CompetitionHasPrizesFragment;
import com.dorvolin.footytips.presentation.competition.view.fragment.creation.CompetitionHasWelcomeFragment;
import com.dorvolin.footytips.presentation.competition.view.fragment.creation.CompetitionImageFragment;
import com.dorvolin.footytips.presentation.competition.view.fragment.creation.CompetitionMidPointFragment;
import com.dorvolin.footytips.presentation.competition.view.fragment.creation.CompetitionNameFragment;
import com.dorvolin.footytips.presentation.competition.view.fragment.creation.CompetitionPasswordFragment;
import com.dorvolin.footytips.presentation.competition.view.fragment.creation.CompetitionPublicPrivateFragment;
import com.dorvolin.footytips.presentation.competition.view.fragment.creation.CompetitionWelcomeFragment;
import com.dorvolin.footytips.presentation.competition.view.fragment.creation.CustomScoringFragment;
import com.dorvolin.footytips.presentation.competition.view.fragment.creation.CustomScoringModalFragment;
import com.dorvolin.footytips.presentation.competition.view.fragment.creation.PickGamesFragment;
import com.dorvolin.footytips.presentation.competition.view.fragment.creation.ScoringOptionsFragment;
import com.dorvolin.footytips.presentation.view.activity.MainActivity;
import com.dorvolin.footytips.presentation.view.fragment.NavigationFlowFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import testing.AppRun;
import testing.StandInApi;

/** Creating a competition as a signed-in user does it, against the stand-in server's seed. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class CreateCompetitionTest {
    /**
     * Replaced in each setUp, so every test starts from the seed.
     */
    private StandInApi standIn;

    @Before
    public void setUp() throws Exception {
        standIn = new StandInApi();
    }

    @After
    public void tearDown() {
        // Clears the OneID account property so nothing stored there reaches the next test.
        System.clearProperty(OneID.PROPERTY_ACCOUNT);
        standIn.stop();
    }

    /** The view of the creation pager's page of this type, once the pager shows it. */
    private static View page(MainActivity main, Class<? extends Fragment> type) throws Exception {
        return pageFragment(main, type).requireView();
    }

    /**
     * Only a resumed page of the requested type counts, so a page that has been created but is not
     * yet in view is passed over.
     */
    private static Fragment pageFragment(MainActivity main, Class<? extends Fragment> type) throws Exception {
        // A one-element holder lets the lambda hand the found page back.
        Fragment[] shown = new Fragment[1];
        waitUntil(type.getSimpleName(), () -> {
            for (Fragment page : AppRun.screen(main).getChildFragmentManager().getFragments()) {
                if (type.isInstance(page) && page.isResumed()) {
                    shown[0] = page;
                    return true;
                }
            }
            return false;
        });
        return shown[0];
    }

    /** Taps the view once the last tap's debounce (ButterKnife's, one per main loop turn) is over. */
    private static void click(View view) {
        // Runs the main looper's pending tasks, including the debounce's re-enable, before the
        // tap.
        ShadowLooper.idleMainLooper();
        view.performClick();
    }

    /**
     * Fills one text field on a creation page, then taps that page's Next to move the pager on.
     */
    private static void type(View page, int field, String text) {
        ((EditText) page.findViewById(field)).setText(text);
        click(page.findViewById(R.id.competition_buttonNext));
    }

    /** Taps the list row that shows the text, once it is shown. */
    private static void tapRow(MainActivity main, String text) throws Exception {
        // Waits for the text before tapping, as lists fill only after their data loads.
        waitUntil("the row " + text, () -> shows(main, text));
        click(row(text(main, text)));
    }

    private static void tap(MainActivity main, int id) {
        click(main.findViewById(id));
    }

    /** Answers the image picker the screen opened with a small picture on the device, or one since gone. */
    private static void pickImage(MainActivity main, boolean picture) throws Exception {
        // gone.png is never written, so its URI names a file that the picker result cannot be read
        // from.
        File file = new File(main.getCacheDir(), picture ? "logo.png" : "gone.png");
        if (picture) {
            try (FileOutputStream out = new FileOutputStream(file)) {
                // An 8 by 8 PNG is enough for an image that can be read.
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        // The screen must have started an ACTION_GET_CONTENT picker, and its intent is matched in
        // the reply.
        Intent picker = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // Delivers RESULT_OK with the file URI, as if the user had chosen that file.
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /**
     * Returns the first competition in the server state with exactly this name, or null when none
     * matches.
     */
    private JsonObject competition(String name) {
        for (JsonElement competition : standIn.server.state().getAsJsonArray("competitions")) {
            if (name.equals(competition.getAsJsonObject().get("competitionName").getAsString())) {
                return competition.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void adaCreatesAPrivateCompetitionWithCustomScoringFromTheCompsTab() throws Exception {
        MainActivity main = signIn("ada-token");
        openTab(main, 2);
        waitForScreen(main, MyCompetitionsFragment.class);
        ((View) main.findViewById(R.id.createCompetitionLabel).getParent()).performClick();
        waitForScreen(main, NavigationFlowFragment.class);

        // Next stays off while the name is empty.
        View name = page(main, CompetitionNameFragment.class);
        View next = name.findViewById(R.id.competition_buttonNext);
        // Next is off for an empty name, turns on as soon as text is entered, and turns off again
        // when the text is cleared.
        assertFalse(next.isEnabled());
        ((EditText) name.findViewById(R.id.competition_name)).setText("Footy mates");
        assertTrue(next.isEnabled());
        ((EditText) name.findViewById(R.id.competition_name)).setText("");
        assertFalse(next.isEnabled());
        // The name page's help, from the config, opens in a dialog.
        Fragment namePage = pageFragment(main, CompetitionNameFragment.class);
        waitUntil("the help link", () -> name.findViewById(R.id.competition_need_help).isShown());
        click(name.findViewById(R.id.competition_need_help));
        // The help dialog is a child of the name page, tagged helpDialog.
        View help = dialog(namePage, "helpDialog");
        assertTrue(shows(help, "Members see this name on their competitions list."));
        click(help.findViewById(R.id.dialog_positive_action));
        // Typing the name again and tapping Next moves the pager on to the privacy page.
        type(name, R.id.competition_name, "Footy mates");

        View privacy = page(main, CompetitionPublicPrivateFragment.class);
        // The privacy heading is formatted with the name just typed.
        assertTrue(shows(privacy, main.getString(R.string.competition_public_private_heading, "Footy mates")));
        // Choosing private is what makes the password page come next.
        click(privacy.findViewById(R.id.competition_button_private));
        type(page(main, CompetitionPasswordFragment.class), R.id.competition_password, "kickoff");
        // Yes to a fee leads to the entry fee page.
        click(page(main, CompetitionHasFeeFragment.class).findViewById(R.id.competition_button_yes));
        type(page(main, CompetitionEntryFeeFragment.class), R.id.competition_modal_input, "$20");
        // No to prizes goes straight on to the welcome question.
        click(page(main, CompetitionHasPrizesFragment.class).findViewById(R.id.competition_button_no));
        // Yes to a welcome message leads to the page that takes its text.
        click(page(main, CompetitionHasWelcomeFragment.class).findViewById(R.id.competition_button_yes));
        type(page(main, CompetitionWelcomeFragment.class), R.id.competition_modal_input, "G'day, tip well");
        // A picture the picker can't read shows the picker's message; a readable one is taken.
        Fragment imagePage = pageFragment(main, CompetitionImageFragment.class);
        click(imagePage.requireView().findViewById(R.id.competition_button_yes));
        // A missing file comes first, so the screen shows its upload failure dialog instead of
        // taking the picture.
        pickImage(main, false);
        View error = dialog(imagePage, "errorDialog");
        assertTrue(shows(error, main.getString(R.string.image_upload_failure)));
        click(error.findViewById(R.id.dialog_positive_action));
        // Yes again starts a new picker, answered this time with the readable picture.
        click(imagePage.requireView().findViewById(R.id.competition_button_yes));
        pickImage(main, true);

        // Taking a picture ends the pager and moves on to the mid-point screen.
        waitForScreen(main, CompetitionMidPointFragment.class);
        tap(main, R.id.competition_created_add_sport);
        waitForScreen(main, AddSportFragment.class);
        tapRow(main, "NRL");
        waitForScreen(main, PickGamesFragment.class);
        // Picks the Tipping game for NRL before tapping Next.
        tapRow(main, "Tipping");
        tap(main, R.id.buttonNext);
        waitForScreen(main, CustomScoringModalFragment.class);
        // Yes to custom scoring opens the scoring list.
        tap(main, R.id.button_yes);
        waitForScreen(main, CustomScoringFragment.class);
        tapRow(main, "Correct tip");
        waitForScreen(main, ScoringOptionsFragment.class);
        tapRow(main, "Bonus");
        // Saving returns to the scoring list, which must now show Bonus.
        tap(main, R.id.button_save);
        waitForScreen(main, CustomScoringFragment.class);
        waitUntil("the chosen scoring", () -> shows(main, "Bonus"));
        // Finishing leads to the created screen, and the server's copy is checked next.
        tap(main, R.id.btn_finished);
        waitForScreen(main, CompetitionCreatedFragment.class);

        // Each choice made in the flow is checked against what the server stored for the new
        // competition.
        JsonObject created = competition("Footy mates");
        assertEquals("kickoff", created.get("password").getAsString());
        assertFalse(created.get("isPublic").getAsBoolean());
        assertEquals("$20", created.get("entryFee").getAsString());
        assertEquals("G'day, tip well", created.get("welcomeMessage").getAsString());
        assertTrue(created.has("image"));
        JsonArray ladders = created.getAsJsonArray("laddersArray");
        // There is one ladder for the one sport added, NRL tipping, with bonus as its first
        // scoring option.
        assertEquals(1, ladders.size());
        JsonObject ladder = ladders.get(0).getAsJsonObject();
        assertEquals("nrl", ladder.get("league").getAsString());
        assertEquals("tipping", ladder.get("gameType").getAsString());
        assertEquals("bonus", ladder.getAsJsonArray("scoringOptions").get(0).getAsJsonObject().get("value").getAsString());

        // Back from the created screen leaves the whole set-up, for the Comps tab she began on.
        main.onBackPressed();
        waitForScreen(main, MyCompetitionsFragment.class);
        waitUntil("her new competition on the Comps tab", () -> shows(main, "Footy mates"));

        // As its admin she adds a second sport from its overview.
        addSportFromOverview(main, "Footy mates");
        // In this competition's add-sport list, AFL is chosen and then its Margins game.
        tapRow(main, "AFL");
        waitForScreen(main, PickGamesFragment.class);
        tapRow(main, "Margins");
        tap(main, R.id.buttonNext);
        waitForScreen(main, CustomScoringModalFragment.class);
        // No to custom scoring goes straight to the created screen, and the new ladder carries no
        // scoringOptions.
        tap(main, R.id.button_no);
        waitForScreen(main, CompetitionCreatedFragment.class);
        // The second ladder, at index 1, is the AFL one just added.
        ladder = competition("Footy mates").getAsJsonArray("laddersArray").get(1).getAsJsonObject();
        assertEquals("afl", ladder.get("league").getAsString());
        assertEquals("margins", ladder.get("gameType").getAsString());
        assertFalse(ladder.has("scoringOptions"));

        // Another sport from there offers AFL's tipping only: its margins are in the competition now.
        tap(main, R.id.add_another_sport);
        waitForScreen(main, AddSportFragment.class);
        tapRow(main, "AFL");
        waitForScreen(main, PickGamesFragment.class);
        // Waits for Tipping first, so the absence of Margins is checked on a list that has loaded.
        waitUntil("AFL's games", () -> shows(main, "Tipping"));
        assertFalse(shows(main, "Margins"));
    }

    /** Opens the competition's overview from the account screen and its sports row, as its admin. */
    private static void addSportFromOverview(MainActivity main, String competition) throws Exception {
        // Reaches the overview from the account tab (index 3), then taps the sports row's parent,
        // which holds the click.
        openTab(main, 3);
        waitForScreen(main, MyAccountFragment.class);
        tapRow(main, competition);
        waitForScreen(main, CompetitionFragment.class);
        // The sports row is found by its label text from the app's strings.
        String sports = main.getString(R.string.competition_view_competition_sports);
        waitUntil("its sports row", () -> shows(main, sports));
        click((View) text(main, sports).getParent());
        waitForScreen(main, AddSportFragment.class);
    }

    @Test
    public void gamesWithNothingToScoreShowTheNoGamesError() throws Exception {
        // Replaces the server's scoring options with an empty list before sign-in.
        standIn.server.state().add("scoringOptions", JsonParser.parseString("{\"scoringOptions\": []}"));
        MainActivity main = signIn("ada-token");
        addSportFromOverview(main, "Office tipping");
        tapRow(main, "NRL");
        waitForScreen(main, PickGamesFragment.class);
        tapRow(main, "Tipping");
        // Tapping Next with no scoring options to offer shows the error on the pick games screen.
        tap(main, R.id.buttonNext);

        Fragment pickGames = AppRun.screen(main);
        // The error dialog belongs to the pick games screen's child fragments.
        assertTrue(shows(dialog(pickGames, "errorDialog"), "This sport has no games left to add to the competition."));
        // Loading is turned off again once the error is shown.
        assertFalse(main.isLoading());
        // Nothing is added, so the competition still has one ladder.
        assertEquals(1, competition("Office tipping").getAsJsonArray("laddersArray").size());
    }
}
