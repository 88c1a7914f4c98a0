/*
 * Stores a token, adds competition 31 to that token's memberships on StandInApi's server, and
 * builds UserCompsViewModel over one Retrofit UserCompetitionsApi shared by a cached use case, a
 * pager and a repository. It checks that the user's competitions come back as two models, the
 * first named "Office tipping", and that leaving competition 11 removes it from the paged list,
 * leaving 31.
 */
package com.dorvolin.footytips.presentation.competition.model;

import static org.junit.Assert.assertEquals;

import com.dorvolin.footytips.data.auth.model.TokenModel;
import com.dorvolin.footytips.data.net.NetModule;
import com.google.gson.JsonObject;

import androidx.lifecycle.LiveData;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cache.Cache;
import domain.CompetitionsUseCase;
import mapper.LadderRepository;
import paging.CompetitionItem;
import session.TokenStore;
import testing.StandInApi;
import transform.CompetitionsPaginator;
import usecase.CompetitionsPager;
import usecase.CompetitionsRepository;
import usecase.UserCompetitionsApi;

@RunWith(RobolectricTestRunner.class)
public class UserCompsViewModelTest {

    @Test
    public void listsTheUsersCompetitionsAndDropsOneTheyLeave() throws Exception {
        StandInApi standIn = new StandInApi();
        try {
            // Ada is in her competition (11) and joins ben's (31).
            new TokenStore(standIn.prefs).setToken(new TokenModel("ada-token", "Bearer"));
            JsonObject joined = new JsonObject();
            joined.addProperty("competitionId", 31);
            // The new entry is appended to the array already there, so the token has two
            // memberships, and two competitions are expected.
            standIn.server.state().getAsJsonObject("memberships").getAsJsonArray("ada-token").add(joined);
            UserCompetitionsApi api = NetModule.provideRetrofit(
                    NetModule.provideOkHttpClient(new TokenStore(standIn.prefs)), NetModule.provideGson())
                    .create(UserCompetitionsApi.class);
            UserCompsViewModel viewModel = new UserCompsViewModel(new CompetitionsUseCase(api, new Cache()),
                    new LadderRepository(), new CompetitionsPager(api), new CompetitionsPaginator(),
                    new CompetitionsRepository(api));

            // Each getter call starts a load, so the LiveData are read without calling them again.
            LiveData<List<CompetitionModel>> userComps = viewModel.getUserComps(true);
            // The list is null until the server answers, so the wait is on a non-null value.
            StandInApi.runMainUntil(() -> userComps.getValue() != null);
            assertEquals(2, userComps.getValue().size());
            assertEquals("Office tipping", userComps.getValue().get(0).getName());

            LiveData<List<CompetitionItem>> items = viewModel.getCompetitions();
            // The paged list is loaded before leaving, so the wait below sees it shrink to one
            // item.
            StandInApi.runMainUntil(() -> items.getValue() != null);
            viewModel.leaveCompetition(11);
            StandInApi.runMainUntil(() -> items.getValue().size() == 1);
            // The remaining item is the competition added to the memberships above.
            assertEquals(31, items.getValue().get(0).id);
        } finally {
            standIn.stop();
        }
    }
}
