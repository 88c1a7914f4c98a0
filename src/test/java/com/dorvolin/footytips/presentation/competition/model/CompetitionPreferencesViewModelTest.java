/*
 * Drives CompetitionPreferencesViewModel through the get and update use cases over a
 * CompetitionSettingsApi built with NetModule, so requests carry the token saved in StandInApi's
 * preferences. The test checks that loading waits for the ready flag and that both toggles load as
 * false. It then checks that changing one toggle is written to the server while the other keeps
 * its value.
 */
package com.dorvolin.footytips.presentation.competition.model;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dorvolin.footytips.data.auth.model.TokenModel;
import com.dorvolin.footytips.data.net.NetModule;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import session.TokenStore;
import testing.StandInApi;
import usecase.CompetitionSettingsApi;
import usecase.GetCompetitionPreferencesUseCase;
import usecase.UpdateCompetitionPreferencesUseCase;

@RunWith(RobolectricTestRunner.class)
public class CompetitionPreferencesViewModelTest {
    private StandInApi standIn;
    private CompetitionPreferencesViewModel viewModel;

    @Before
    public void setUp() throws Exception {
        standIn = new StandInApi();
        new TokenStore(standIn.prefs).setToken(new TokenModel("ada-token", "Bearer"));
        // The Retrofit client is built with a TokenStore over the same prefs, so it sends the
        // token saved on the line before.
        CompetitionSettingsApi api = NetModule.provideRetrofit(
                NetModule.provideOkHttpClient(new TokenStore(standIn.prefs)), NetModule.provideGson())
                .create(CompetitionSettingsApi.class);
        viewModel = new CompetitionPreferencesViewModel(
                new GetCompetitionPreferencesUseCase(api), new UpdateCompetitionPreferencesUseCase(api));
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    @Test
    public void loadsOnceReadyAndSavesAToggleKeepingTheOther() throws Exception {
        viewModel.setCompetitionId(11);
        // Not ready yet: nothing is loaded, and a toggle before loading changes nothing.
        viewModel.setEmailEnabled(true);
        assertNull(viewModel.getPreferences().getValue());

        // setReady(true) is what starts the load, and the toggle set earlier was dropped, since
        // both flags come back false.
        viewModel.setReady(true);
        StandInApi.runMainUntil(() -> viewModel.getPreferences().getValue() != null);
        assertFalse(viewModel.getPreferences().getValue().isEmailEnabled());
        assertFalse(viewModel.getPreferences().getValue().isPushEnabled());

        // The allow-edit toggle (emailEnabled) is the server's allowAdminEdit.
        viewModel.setEmailEnabled(true);
        // The LiveData shows the new flag at once, before the server write finishes, so the
        // server's state is polled separately below.
        assertTrue(viewModel.getPreferences().getValue().isEmailEnabled());
        // Ada's settings in her competition (11) are kept with her membership of it.
        JsonObject membership = standIn.server.state().getAsJsonObject("memberships")
                .getAsJsonArray("ada-token").get(0).getAsJsonObject();
        // The save is asynchronous, so the looper is pumped until the stored allowAdminEdit turns
        // true; showAdminMyEmail must still be false afterwards.
        StandInApi.runMainUntil(() -> membership.getAsJsonObject("preferences").get("allowAdminEdit").getAsBoolean());
        JsonObject saved = membership.getAsJsonObject("preferences");
        assertTrue(saved.get("allowAdminEdit").getAsBoolean());
        assertFalse(saved.get("showAdminMyEmail").getAsBoolean());
    }
}
