/*
 * Builds a fresh SuggestedFriendsViewModel for each test over SuggestionsRepository,
 * SuggestionsPager and a SessionDataRepository, with twelve suggested users stored on StandInApi's
 * server under the signed-in token. The test walks the paging: two loadSuggestions calls bring ten
 * and then all twelve, and a three-letter search starts the list again with the one matching user.
 * setUp creates the StandInApi that tearDown stops.
 */
package com.dorvolin.footytips.presentation.competition.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dorvolin.footytips.data.auth.model.TokenModel;
import com.dorvolin.footytips.data.net.NetModule;
import com.dorvolin.footytips.data.repository.SessionDataRepository;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import domain.PagingModel;
import mapper.SuggestionsPager;
import session.TokenStore;
import storage.LocalStorage;
import suggestion.SuggestedFriend;
import testing.StandInApi;
import usecase.SuggestionsApi;
import usecase.SuggestionsRepository;

@RunWith(RobolectricTestRunner.class)
public class SuggestedFriendsViewModelTest {
    /**
     * Created in setUp and stopped in tearDown, so each test starts from new server state.
     */
    private StandInApi standIn;
    private SuggestedFriendsViewModel viewModel;

    @Before
    public void setUp() throws Exception {
        standIn = new StandInApi();
        JsonArray users = new JsonArray();
        for (int i = 1; i <= 12; i++) {
            JsonObject user = new JsonObject();
            user.addProperty("userId", 200 + i);
            // Only user 5, id 205, gets a different name, so it is the one match for "ann".
            user.addProperty("displayName", (i == 5 ? "Annie Tipper " : "Player ") + i);
            users.add(user);
        }
        // Suggestions are keyed by the token string, the same one stored just below, so the server
        // answers this session with these twelve users.
        standIn.server.state().getAsJsonObject("suggestedUsers").add("ada-token", users);
        new TokenStore(standIn.prefs).setToken(new TokenModel("ada-token", "Bearer"));
        SuggestionsApi api = NetModule.provideRetrofit(
                NetModule.provideOkHttpClient(new TokenStore(standIn.prefs)), NetModule.provideGson())
                .create(SuggestionsApi.class);
        // The session repository shares the prefs and a TokenStore over them with the network
        // client.
        SessionDataRepository session = new SessionDataRepository(new Gson(), new LocalStorage(RuntimeEnvironment.getApplication()),
                standIn.prefs, new TokenStore(standIn.prefs));
        viewModel = new SuggestedFriendsViewModel(new SuggestionsRepository(api), new SuggestionsPager(), session);
        // init is called before any test runs, so every test starts on competition 7.
        viewModel.init(7, null);
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    @Test
    public void pagesByTenAndAQueryOfThreeLettersStartsAgain() throws Exception {
        // The first call loads a page of ten out of twelve, leaving more.
        viewModel.loadSuggestions();
        StandInApi.runMainUntil(() -> viewModel.getSuggestions().getValue().items.size() == 10);
        assertTrue(viewModel.getSuggestions().getValue().hasMore);

        // A second call loads the next page instead of reloading: 10 plus 2 gives 12, and hasMore
        // turns false.
        viewModel.loadSuggestions();
        StandInApi.runMainUntil(() -> viewModel.getSuggestions().getValue().items.size() == 12);
        assertFalse(viewModel.getSuggestions().getValue().hasMore);

        // A three-letter query starts over from the first page, replacing the twelve loaded items
        // with the single match.
        viewModel.search("ann");
        StandInApi.runMainUntil(() -> viewModel.getSuggestions().getValue().items.size() == 1);
        PagingModel<SuggestedFriend> found = viewModel.getSuggestions().getValue();
        assertEquals(205, found.items.get(0).id);
        assertEquals("Annie Tipper 5", found.items.get(0).getDisplayName());
        // The accepted query is kept and returned by getQuery.
        assertEquals("ann", viewModel.getQuery());
    }
}
