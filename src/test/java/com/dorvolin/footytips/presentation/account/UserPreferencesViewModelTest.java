/*
 * Builds UserPreferencesViewModel with its save, preferences, settings, mapping and update
 * collaborators, all on the API served by StandInApi, plus a saved token for the session. One test
 * reads a league's preferences, flips the first item, saves, and reads the list again. The other
 * sends a display-name setting and checks the user stored on the server. Results arrive on
 * LiveData, so each step pumps the main looper until the relevant value is set.
 */
package com.dorvolin.footytips.presentation.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorvolin.footytips.data.auth.model.TokenModel;
import com.dorvolin.footytips.data.repository.SessionDataRepository;
import com.dorvolin.footytips.presentation.account.model.UserPreferencesViewModel;
import com.google.gson.Gson;

import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import androidx.lifecycle.LiveData;
import mapping.PreferencesMapper;
import model.SettingsField;
import model.SettingsUpdateItem;
import session.TokenStore;
import storage.LocalStorage;
import testing.StandInApi;
import usecase.PreferencesRepository;
import usecase.SaveSettingsRepository;
import usecase.SettingsRepository;
import usecase.UpdateRepository;

/** Preferences and settings of a signed-in user, loaded and saved against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class UserPreferencesViewModelTest {
    private StandInApi standIn;
    private UserPreferencesViewModel viewModel;

    @Before
    public void setUp() throws Exception {
        standIn = new StandInApi();
        TokenStore tokenStore = new TokenStore(standIn.prefs);
        tokenStore.setToken(new TokenModel("ada-token", "Bearer"));
        SessionDataRepository session = new SessionDataRepository(new Gson(),
                new LocalStorage(RuntimeEnvironment.getApplication()), standIn.prefs, tokenStore);
        viewModel = new UserPreferencesViewModel(new SaveSettingsRepository(standIn.api),
                new PreferencesRepository(standIn.api, session), new SettingsRepository(standIn.api),
                new PreferencesMapper(), new UpdateRepository(standIn.api));
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    @Test
    public void aLeaguesPreferenceIsSavedAndReadBack() throws Exception {
        LiveData<String> league = viewModel.getLeagueSlug();
        LiveData<List<SettingsUpdateItem>> preferences = viewModel.getPreferences("afl");
        // The wait keys on the league slug, so the preferences LiveData is expected to be filled
        // by the time the slug is.
        StandInApi.runMainUntil(() -> league.getValue() != null);
        assertEquals("afl", league.getValue());
        SettingsUpdateItem reminder = preferences.getValue().get(0);
        assertEquals("true", reminder.value);

        // The item is changed in place and no list is passed to savePreferences, so the later
        // readback of false shows the save sent this edited item.
        reminder.value = "false";
        LiveData<Boolean> saved = viewModel.getPreferencesSaved();
        viewModel.savePreferences("afl");
        StandInApi.runMainUntil(() -> saved.getValue() != null);
        assertTrue(saved.getValue());

        // A new slug handle is awaited for the reload, while the reloaded value is read through
        // the preferences LiveData returned by the first getPreferences call.
        LiveData<String> again = viewModel.getLeagueSlug();
        viewModel.getPreferences("afl");
        StandInApi.runMainUntil(() -> again.getValue() != null);
        assertEquals("false", preferences.getValue().get(0).value);
    }

    @Test
    public void theDisplayNameIsUpdated() throws Exception {
        SettingsUpdateItem name = new SettingsUpdateItem();
        name.key = "DISPLAYNAME";
        name.value = "Ada L";
        // Key DISPLAYNAME with input type Text Box selects the field updatePreferences sends; the
        // server keeps the value under the stored user's displayName.
        name.inputType = "Text Box";
        LiveData<Boolean> saved = viewModel.getSettingsSaved();
        viewModel.updatePreferences(Collections.<SettingsField>singletonList(name));
        StandInApi.runMainUntil(() -> saved.getValue() != null);

        assertTrue(saved.getValue());
        assertEquals("Ada L", standIn.server.state().getAsJsonArray("users").get(0).getAsJsonObject()
                .getAsJsonObject("user").get("displayName").getAsString());
    }
}
