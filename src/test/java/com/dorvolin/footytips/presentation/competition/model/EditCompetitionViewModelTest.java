/*
 * Checks that EditCompetitionViewModel, set to the name field of competition 11, writes only that
 * field through UpdateCompetitionUseCase and then fires its refresh event. The server's stored
 * competition must show the new name, and its prizes text must be unchanged.
 */
package com.dorvolin.footytips.presentation.competition.model;

import static org.junit.Assert.assertEquals;

import com.dorvolin.footytips.data.auth.model.TokenModel;
import com.dorvolin.footytips.data.net.NetModule;
import com.google.gson.JsonObject;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import session.TokenStore;
import testing.StandInApi;
import usecase.CompetitionDetailsApi;
import usecase.UpdateCompetitionUseCase;

@RunWith(RobolectricTestRunner.class)
public class EditCompetitionViewModelTest {

    @Test
    public void sendsOnlyTheFieldBeingEditedThenAsksForARefresh() throws Exception {
        StandInApi standIn = new StandInApi();
        try {
            new TokenStore(standIn.prefs).setToken(new TokenModel("ada-token", "Bearer"));
            CompetitionDetailsApi api = NetModule.provideRetrofit(
                    NetModule.provideOkHttpClient(new TokenStore(standIn.prefs)), NetModule.provideGson())
                    .create(CompetitionDetailsApi.class);
            EditCompetitionViewModel viewModel = new EditCompetitionViewModel(new UpdateCompetitionUseCase(api));
            // observeForever needs no lifecycle owner, and this flag is set only from the refresh
            // observer, so the wait below ends only once the event fires.
            AtomicBoolean refreshed = new AtomicBoolean();
            viewModel.getRefreshEvent().observeForever(ignored -> refreshed.set(true));

            viewModel.setIds(11, EditCompetitionViewModel.COMP_NAME_FIELD);
            viewModel.saveValue("Office Tipsters");
            StandInApi.runMainUntil(refreshed::get);

            JsonObject saved = standIn.server.state().getAsJsonArray("competitions").get(0).getAsJsonObject();
            assertEquals("Office Tipsters", saved.get("competitionName").getAsString());
            // Prizes keep the text the server already held, which shows the update did not
            // overwrite fields it did not send.
            assertEquals("A long lunch for the winner", saved.get("prizes").getAsString());
        } finally {
            standIn.stop();
        }
    }
}
