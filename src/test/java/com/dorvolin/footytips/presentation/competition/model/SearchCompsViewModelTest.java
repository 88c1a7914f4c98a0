/*
 * Seeds twelve public competitions with ids 101 to 112, stores a token, and drives
 * SearchCompsViewModel through SearchRepository and a Retrofit CompetitionSearchApi against
 * StandInApi's server. It checks that a query with fewer than three non-space characters is not
 * taken, that the first page brings ten results with more to come, and that loadNextPage adds the
 * last two.
 */
package com.dorvolin.footytips.presentation.competition.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dorvolin.footytips.data.auth.model.TokenModel;
import com.dorvolin.footytips.data.net.NetModule;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import mapper.SearchPager;
import session.TokenStore;
import testing.StandInApi;
import usecase.CompetitionSearchApi;
import usecase.SearchRepository;

@RunWith(RobolectricTestRunner.class)
public class SearchCompsViewModelTest {

    @Test
    public void searchesOnlyForThreeRealCharactersAndPagesOnTheResults() throws Exception {
        StandInApi standIn = new StandInApi();
        try {
            JsonArray competitions = new JsonArray();
            // Every name contains "Office League", so each of the twelve matches the search below.
            for (int i = 1; i <= 12; i++) {
                JsonObject competition = new JsonObject();
                competition.addProperty("competitionId", 100 + i);
                competition.addProperty("competitionName", "Office League " + i);
                competition.addProperty("isPublic", true);
                competition.add("laddersArray", new JsonArray());
                competitions.add(competition);
            }
            standIn.server.state().add("competitions", competitions);
            // The token is stored before the client is built, and the client reads it from the
            // same prefs.
            new TokenStore(standIn.prefs).setToken(new TokenModel("ada-token", "Bearer"));
            CompetitionSearchApi api = NetModule.provideRetrofit(
                    NetModule.provideOkHttpClient(new TokenStore(standIn.prefs)), NetModule.provideGson())
                    .create(CompetitionSearchApi.class);
            SearchCompsViewModel viewModel = new SearchCompsViewModel(new SearchRepository(api), new SearchPager());

            // "of " has three characters but only two that are not spaces, so the query stays
            // null.
            viewModel.search("of ");
            assertEquals(null, viewModel.getQuery());

            viewModel.search("office");
            // The first page holds ten of the twelve matches.
            StandInApi.runMainUntil(() -> viewModel.getResults().getValue().items.size() == 10);
            assertTrue(viewModel.getResults().getValue().hasMore);
            // Results keep the server's order, so the first is competition 101.
            assertEquals(101, viewModel.getResults().getValue().items.get(0).getId());

            // The next page adds the remaining two, making 12, and hasMore turns false because
            // nothing is left.
            viewModel.loadNextPage();
            StandInApi.runMainUntil(() -> viewModel.getResults().getValue().items.size() == 12);
            assertFalse(viewModel.getResults().getValue().hasMore);
        } finally {
            standIn.stop();
        }
    }
}
