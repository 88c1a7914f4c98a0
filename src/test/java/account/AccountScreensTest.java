package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.AppRun.shows;
import static testing.AppRun.text;
import static testing.AppRun.waitUntil;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.disney.id.android.OneID;
import com.dorvolin.footytips.R;
import com.dorvolin.footytips.presentation.account.view.fragment.MyAccountFragment;
import com.dorvolin.footytips.presentation.account.view.fragment.UserPreferencesFragment;
import com.dorvolin.footytips.presentation.account.view.fragment.UserSettingsFragment;
import com.dorvolin.footytips.presentation.view.activity.MainActivity;
import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testing.AppRun;
import testing.StandInApi;

/** The account tab's screens as ada uses them: settings, preferences, her profile and photo (on a tall screen, so the rows below her competitions are shown). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class AccountScreensTest {
    private StandInApi standIn;

    @Before
    public void setUp() throws Exception {
        standIn = new StandInApi();
    }

    @After
    public void tearDown() {
        System.clearProperty(OneID.PROPERTY_ACCOUNT);
        System.clearProperty(OneID.PROPERTY_PROFILE);
        standIn.stop();
    }

    /**
     * The first user's record, found by walking state() on each call. Each poll of a wait
     * therefore reads the record as the server holds it at that moment.
     */
    private JsonObject ada() {
        return standIn.server.state().getAsJsonArray("users").get(0).getAsJsonObject().getAsJsonObject("user");
    }

    /** Opens the account tab, then the row of that label. */
    private static void openAccountRow(MainActivity main, String label) throws Exception {
        AppRun.openTab(main, 3);
        // Waits for both the fragment type and the row's label, so the click below lands on the
        // account list's row and not on a screen still being replaced.
        waitUntil("the account's " + label + " row", () -> AppRun.screen(main) instanceof MyAccountFragment
                && shows(main, label));
        text(main, label).performClick();
    }

    @Test
    public void aDisplayNameSavedInSettingsIsTheServersAndTheAccountScreensAndShownOnTheNextVisit() throws Exception {
        MainActivity main = AppRun.signIn("ada-token");
        openAccountRow(main, "Settings");
        waitUntil("the display name", () -> AppRun.screen(main) instanceof UserSettingsFragment
                && main.findViewById(R.id.et_display_name) != null
                && "ada".contentEquals(((EditText) main.findViewById(R.id.et_display_name)).getText()));
        // Save starts disabled while the field holds the stored name. The next assertion shows
        // that an edit enables it.
        assertTrue(!main.findViewById(R.id.button_save).isEnabled());

        ((EditText) main.findViewById(R.id.et_display_name)).setText("Countess");
        assertTrue(main.findViewById(R.id.button_save).isEnabled());
        main.findViewById(R.id.button_save).performClick();
        // Polls the server record rather than the screen, so the wait ends only once the save
        // request has reached the server.
        waitUntil("the saved name", () -> "Countess".equals(ada().get("displayName").getAsString()));

        // The confirmation is looked up by tag among the settings screen's child fragments. Going
        // back only after it is shown keeps the back press from racing the save.
        waitUntil("the saved message", () -> AppRun.screen(main).getChildFragmentManager()
                .findFragmentByTag("sentDialog") != null);
        main.onBackPressed();
        waitUntil("the account's new name", () -> AppRun.screen(main) instanceof MyAccountFragment
                && shows(main, "Countess"));
        // Reopening settings checks that the field now starts from the new name.
        text(main, "Settings").performClick();
        waitUntil("the name on the next visit", () -> AppRun.screen(main) instanceof UserSettingsFragment
                && main.findViewById(R.id.et_display_name) != null
                && "Countess".contentEquals(((EditText) main.findViewById(R.id.et_display_name)).getText()));
    }

    @Test
    public void aFavouriteTeamPickedInPreferencesIsWhatTheServerHolds() throws Exception {
        MainActivity main = AppRun.signIn("ada-token");
        openAccountRow(main, "Preferences");
        waitUntil("the team field", () -> AppRun.screen(main) instanceof UserPreferencesFragment
                && main.findViewById(R.id.customise_team_input) != null
                && "Sydney Swans".contentEquals(((EditText) main.findViewById(R.id.customise_team_input)).getText()));

        // Tapping the team field opens a number-picker dialog tagged teamDialog. The test reaches
        // it through the screen that is current at this point.
        main.findViewById(R.id.customise_team_input).performClick();
        Fragment screen = AppRun.screen(main);
        View dialog = AppRun.dialog(screen, "teamDialog");
        // The list: no team, Sydney Swans, Geelong Cats.
        ((NumberPicker) dialog.findViewById(R.id.dialog_number_picker)).setValue(2);
        // The positive button applies the picker's value as an index into the list above, so value
        // 2 picks the third entry, as the wait below expects.
        dialog.findViewById(R.id.dialog_positive_action).performClick();
        waitUntil("the picked team", () -> "Geelong Cats".contentEquals(
                ((EditText) main.findViewById(R.id.customise_team_input)).getText()));

        main.findViewById(R.id.button_save).performClick();
        // The server keeps the pick in two places: a single teamId and a per-league favouriteTeams
        // array. The test checks both.
        waitUntil("the saved team", () -> ada().get("teamId").getAsInt() == 2);
        assertEquals("[{\"league\":\"afl\",\"teamId\":2}]", ada().get("favouriteTeams").toString());

        // A league's own preferences: its row opens them; a toggle saved is the server's.
        RecyclerView list = screen.requireView().findViewById(R.id.recyclerView);
        // Scrolls to the last row, because the league rows sit below the team row and RecyclerView
        // only binds the rows near the screen.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitUntil("the NRL row", () -> shows(main, "NRL"));
        text(main, "NRL").performClick();
        // Requires a screen other than the preferences one, so the toggle text found next belongs
        // to the league's own screen.
        waitUntil("the NRL preferences", () -> AppRun.screen(main) != screen
                && shows(main, "Round reminders"));
        ((View) text(main, "Round reminders").getParent().getParent()).performClick();
        // The click above went to the row two levels up from the toggle's title. The expected
        // server record has that question's selected value as the string false.
        main.findViewById(R.id.button_save).performClick();
        waitUntil("the saved NRL preference", () -> standIn.server.state().getAsJsonArray("users").get(0)
                .getAsJsonObject().toString().contains("\"nrl\":[{\"name\":\"notifications\",\"title\":\"Notifications\","
                        + "\"questions\":[{\"name\":\"roundReminder\",\"title\":\"Round reminders\",\"description\":"
                        + "\"Before each round locks\",\"selected\":\"false\""));
    }

    @Test
    public void editProfileSendsWhatOneIdChangedAndANewPhotoIsUploadedAndShown() throws Exception {
        MainActivity main = AppRun.signIn("ada-token");
        // Set before the row is clicked, so the profile names are in place when the edit runs. The
        // waits then find them saved on the server.
        System.setProperty(OneID.PROPERTY_PROFILE, "firstName=Augusta;lastName=Lovelace");
        openAccountRow(main, "Edit profile");
        waitUntil("the changed name", () -> "Augusta".equals(ada().get("firstName").getAsString()));
        assertEquals("Lovelace", ada().get("lastName").getAsString());

        // A 4 by 4 bitmap encoded as PNG gives the content resolver real image bytes to return for
        // the picked uri.
        Bitmap photo = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri picked = Uri.parse("content://media/photo/1");
        shadowOf(main.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png.toByteArray()));
        main.findViewById(R.id.addProfileImage).performClick();
        // The add-photo tap starts an activity for result. Answering it with the registered uri
        // stands in for picking that image.
        Intent chooser = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picked));

        // The wait ends when the user's image url points at the uploaded file's path. The next
        // line checks that the raw image data was also stored.
        waitUntil("the uploaded photo", () -> ada().get("image").getAsJsonObject().get("imageURL").getAsString()
                .endsWith("/images/users/101-1.jpg"));
        assertNotNull(standIn.server.state().getAsJsonArray("users").get(0).getAsJsonObject().get("imageData"));
        // The heading shows it, loaded from the server, where the placeholder was.
        waitUntil("the shown photo", () -> ((ImageView) main.findViewById(R.id.account_image)).getDrawable()
                instanceof BitmapDrawable);
    }
}
