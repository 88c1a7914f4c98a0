/*
 * Builds the dashboard's pieces by hand over StandInApi: tokens go into a TokenStore, leagues come
 * from standIn.api and are mapped through EditRepository, and each league's round data is loaded
 * by GamesUseCase into a DashboardViewState. DashboardMapper turns a league, a state and a round
 * status into DashboardItem rows, which the tests check directly, through DashboardViewModel's
 * LiveData, or laid out in a RecyclerView with DashboardAdapter. Each test starts from a new
 * StandInApi and mapper and stops the server afterwards.
 */
package com.dorvolin.footytips.presentation.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvolin.footytips.R;

import com.dorvolin.footytips.data.auth.model.TokenModel;
import com.dorvolin.footytips.presentation.dashboard.model.DashboardViewModel;
import com.dorvolin.footytips.presentation.dashboard.model.DashboardViewState;
import com.dorvolin.footytips.presentation.dashboard.view.fragment.newDesign.DashboardLeagueFragment;
import com.dorvolin.footytips.presentation.dashboard.view.fragment.newDesign.DashboardPagerContainerFragment;
import com.dorvolin.footytips.presentation.model.ErrorDisplayModel;
import com.google.gson.JsonObject;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import analytics.Analytics;
import cache.Cache;
import cache.GameCache;
import callback.GamesCallback;
import content.ContentItem;
import dashboard.DashboardLeagueModel;
import dashboard.DashboardLeaguesCallback;
import dashboardstate.DashboardMapper;
import dashboardview.DashboardAdapter;
import dashboardview.DashboardCallbacks;
import dashboardview.DashboardItem;
import decoration.HeadingItemDecoration;
import edit.EditRepository;
import games.GamesRepository;
import games.GamesUseCase;
import handler.LeaguesResultHandler;
import league.GamesRequest;
import league.League;
import league.PagingConfig;
import livescore.LiveScoreUseCase;
import logging.Logger;
import mapper.ScoresMapper;
import pager.MainPagerAdapter;
import pager.PagerModel;
import session.TokenStore;
import subscriber.GamesSubscriber;
import testing.StandInApi;
import usecase.SearchUseCase;
import util.DashboardRoundStatus;

/**
 * The home dashboard's league pages against the stand-in server: one page per league the user
 * follows, the round card's score and total as the server holds them, a refresh that brings
 * changed data, and the empty state of a league without round data.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardPagesTest {
    /**
     * A new instance for each test, so server state edited in one test does not reach the next.
     */
    private StandInApi standIn;
    /**
     * Shared by the tests that turn a loaded state into rows; it needs only the application
     * context.
     */
    private DashboardMapper mapper;

    @Before
    public void setUp() throws Exception {
        standIn = new StandInApi();
        mapper = new DashboardMapper(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    /**
     * Stores a Bearer token in the prefs that standIn.api's requests use, so they act as that
     * user.
     */
    private void signIn(String token) {
        new TokenStore(standIn.prefs).setToken(new TokenModel(token, "Bearer"));
    }

    /**
     * Fetches the league list at once with blockingGet and maps each entry through EditRepository
     * with true. The tests rely on its order, taking afl at index 0 and nrl at 1.
     */
    private List<League> leagues() throws InterruptedException {
        List<League> leagues = new ArrayList<>();
        // This local mapper hides the DashboardMapper field inside this method only.
        EditRepository mapper = new EditRepository();
        standIn.api.getLeagues().blockingGet().getLeagues().forEach(data -> leagues.add(mapper.map(data, true)));
        return leagues;
    }

    /**
     * Runs GamesUseCase for one league and game type and waits, running the main looper, until the
     * callback delivers a state. An error callback fails the test with the server's message.
     */
    private DashboardViewState load(League league, String gameType) throws InterruptedException {
        // A one-element array lets the anonymous callback hand its result out, since a local it
        // captures must be effectively final.
        DashboardViewState[] loaded = new DashboardViewState[1];
        GamesCallback callback = new GamesCallback() {
            @Override
            public void onGamesLoaded(DashboardViewState state) {
                loaded[0] = state;
            }

            @Override
            public void onError(ErrorDisplayModel error) {
                throw new AssertionError(error.getMessage());
            }
        };
        // The subscriber is given the callback above and a new GameCache for this one load.
        new GamesUseCase(standIn.api).execute(new GamesSubscriber(callback, new GameCache()), new GamesRequest(league, gameType));
        StandInApi.runMainUntil(() -> loaded[0] != null);
        return loaded[0];
    }

    /**
     * The handler's model and the pager adapter must both hold one entry per followed league.
     */
    @Test
    public void aUserFollowingTwoLeaguesGetsTwoPages() throws Exception {
        // This token follows two leagues, so the model should list afl and then nrl.
        signIn("ben-token");
        DashboardLeagueModel[] model = new DashboardLeagueModel[1];
        // The handler reports the league list through updateModel; clearTitle does nothing here.
        LeaguesResultHandler handler = new LeaguesResultHandler(new DashboardLeaguesCallback() {
            @Override
            public void updateModel(DashboardLeagueModel update) {
                model[0] = update;
            }

            @Override
            public void clearTitle() {
            }
        }, new EditRepository());
        // GamesRepository loads the followed leagues with these PagingConfig flags and hands the
        // result to the handler.
        new GamesRepository(standIn.api, new Cache(), new TokenStore(standIn.prefs), new Logger())
                .load(handler, new PagingConfig(false, true, false, true, false));
        StandInApi.runMainUntil(() -> model[0] != null);

        assertEquals(2, model[0].getLeagues().size());
        assertEquals("afl", model[0].getLeagues().get(0).getSlug());
        assertEquals("nrl", model[0].getLeagues().get(1).getSlug());

        // The home screen (as its link makes it) has its pager make each league's page a
        // DashboardLeagueFragment.
        DashboardPagerContainerFragment.newInstance();
        // A started activity gives MainPagerAdapter a FragmentManager to create the pages with.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<ContentItem> pages = new ArrayList<>();
        for (DashboardLeagueModel.LeagueItem item : model[0].getLeagues()) {
            // Each page carries only the league id from the model.
            pages.add(new PagerModel(item.getId()));
        }
        MainPagerAdapter adapter = new MainPagerAdapter(activity.getSupportFragmentManager(), pages, false);
        assertEquals(2, adapter.getCount());
        assertTrue(adapter.getItem(0) instanceof DashboardLeagueFragment);
        // The second page's fragment gets nrl's id, 2, in its arguments under KEY_LEAGUE_ID.
        assertEquals(2, adapter.getItem(1).requireArguments().getInt("KEY_LEAGUE_ID"));
    }

    /**
     * Checks the loaded state's numbers and then the rows the mapper builds from them for a round
     * in progress.
     */
    @Test
    public void theScoreCardShowsTheRoundScoreAndTotalTheServerHolds() throws Exception {
        signIn("ada-token");
        League afl = leagues().get(0);
        // afl's tipping data for this token: round 6, a score of 5 out of a total of 38, and 6
        // scored the round before.
        DashboardViewState state = load(afl, "tipping");

        assertEquals(6, state.roundNumber);
        assertEquals(Integer.valueOf(5), state.summary.score);
        assertEquals(Integer.valueOf(38), state.summary.total);
        assertEquals(Integer.valueOf(6), state.summary.previousScore);

        // With game type 1 and a round in progress the rows begin with the score card, then the
        // competition, and end with an editorial.
        List<DashboardItem> rows = mapper.map(afl, state, afl.findGameType(1), null,
                DashboardRoundStatus.DASHBOARD_ROUND_STATUS_IN_PROGRESS);
        DashboardItem.Score card = (DashboardItem.Score) rows.get(0);
        assertEquals(Integer.valueOf(5), card.getState().getSummary().score);
        assertEquals(Integer.valueOf(38), card.getState().getSummary().total);
        // The card holds the single tip from the loaded state.
        assertEquals(1, card.getState().getTips().size());
        DashboardItem.Competition competition = (DashboardItem.Competition) rows.get(1);
        // The competition row shows "Office tipping" at rank 2, with its movement given as the
        // string "up".
        assertEquals("Office tipping", competition.getRound().getName());
        assertEquals(Integer.valueOf(2), competition.getRound().getRank());
        assertEquals("up", competition.getRound().getMovement());
        assertTrue(rows.get(rows.size() - 1) instanceof DashboardItem.Editorial);
    }

    /**
     * A second reloadIfLoaded after the first load must fetch again from the server rather than
     * keep the earlier state.
     */
    @Test
    public void aRefreshLoadsChangedData() throws Exception {
        signIn("ada-token");
        League afl = leagues().get(0);
        // The view model uses the same standIn.api for live scores and games.
        DashboardViewModel viewModel = new DashboardViewModel(new LiveScoreUseCase(standIn.api), new ScoresMapper(),
                new GamesUseCase(standIn.api), new GameCache(), new SearchUseCase(new Analytics()));
        viewModel.initialise(afl, "tipping", null);
        // The load that the next line waits for is started by reloadIfLoaded after initialise.
        viewModel.reloadIfLoaded();
        StandInApi.runMainUntil(() -> viewModel.getViewState().getValue().loaded);
        assertEquals(Integer.valueOf(38), viewModel.getViewState().getValue().summary.total);

        // Edits the server's JSON in place: the first user's afl/tipping dashboard gets roundScore
        // 8 and total 41, replacing 5 and 38.
        JsonObject scores = standIn.server.state().getAsJsonArray("users").get(0).getAsJsonObject()
                .getAsJsonObject("dashboards").getAsJsonObject("afl/tipping").getAsJsonObject("scores");
        scores.addProperty("roundScore", 8);
        scores.addProperty("total", 41);

        // Pull to refresh reloads the page's dashboard.
        viewModel.reloadIfLoaded();
        // Waiting on the total of 41 shows the refresh fetched new data; the score changes with it
        // to 8.
        StandInApi.runMainUntil(() -> viewModel.getViewState().getValue().summary.total == 41);
        assertEquals(Integer.valueOf(8), viewModel.getViewState().getValue().summary.score);
    }

    @Test
    public void aLeagueWithoutRoundDataShowsTheEmptyState() throws Exception {
        signIn("ada-token");
        // Removing nrl/tipping from the first user's dashboards leaves the server no round data
        // for nrl.
        standIn.server.state().getAsJsonArray("users").get(0).getAsJsonObject()
                .getAsJsonObject("dashboards").remove("nrl/tipping");
        League nrl = leagues().get(1);
        DashboardViewState state = load(nrl, "tipping");

        // With no round data and a pre-round status the mapper gives one Empty row titled with the
        // league's display name, "NRL".
        List<DashboardItem> rows = mapper.map(nrl, state, nrl.findGameType(1), null, DashboardRoundStatus.DASHBOARD_ROUND_STATUS_PRE_ROUND);
        assertEquals(1, rows.size());
        DashboardItem.Empty empty = (DashboardItem.Empty) rows.get(0);
        assertEquals("NRL", empty.getTitle());
        // Only the presence of a message is checked, not its text.
        assertNotNull(empty.getMessage());

        // While the first load runs, the page shows one loading row.
        assertEquals(Collections.singletonList(DashboardItem.Loading.INSTANCE),
                mapper.map(nrl, DashboardViewState.LOADING, nrl.findGameType(1), null, DashboardRoundStatus.UNKNOWN));
    }

    @Test
    public void aFailedLoadShowsTheErrorAndStopsLoading() throws Exception {
        // Signed out, the server answers the dashboard with 401.
        League afl = leagues().get(0);
        // No signIn here, so the requests carry no token.
        DashboardViewModel viewModel = new DashboardViewModel(new LiveScoreUseCase(standIn.api), new ScoresMapper(),
                new GamesUseCase(standIn.api), new GameCache(), new SearchUseCase(new Analytics()));
        viewModel.initialise(afl, "tipping", null);
        viewModel.reloadIfLoaded();
        // loaded turns true after the failure as well, so this wait ends on the error path.
        StandInApi.runMainUntil(() -> viewModel.getViewState().getValue().loaded);

        // The error is published separately from the view state.
        assertNotNull(viewModel.getErrorData().getValue());
        // The failed state still maps to exactly one row.
        assertEquals(1, mapper.map(afl, viewModel.getViewState().getValue(), afl.findGameType(1), null,
                DashboardRoundStatus.UNKNOWN).size());
    }

    /**
     * Lays the mapped rows out in a RecyclerView and taps the first two, recording which callbacks
     * each tap reaches.
     */
    @Test
    public void thePageListsTheScoreCardAndItsCompetitionOpensOnATap() throws Exception {
        signIn("ada-token");
        League afl = leagues().get(0);
        DashboardViewState state = load(afl, "tipping");
        List<String> calls = new ArrayList<>();
        // A dynamic proxy records the name of each DashboardCallbacks method called, in order, and
        // returns null.
        DashboardCallbacks callbacks = (DashboardCallbacks) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{DashboardCallbacks.class}, (proxy, method, args) -> {
                    calls.add(method.getName());
                    return null;
                });
        // The mapper and the adapter get the same recorder, so taps handled by either end up in
        // calls.
        mapper.registerListener(callbacks);

        // Item layouts are inflated in a context with the light app theme applied.
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppThemeLight);
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        DashboardAdapter adapter = new DashboardAdapter(context, callbacks);
        list.setAdapter(adapter);
        // Headings are drawn by the decoration from the dashboard heading layout.
        list.addItemDecoration(new HeadingItemDecoration(context, list, R.layout.list_item_view_heading_dashboard, null));
        adapter.submitList(mapper.map(afl, state, afl.findGameType(1), null, DashboardRoundStatus.DASHBOARD_ROUND_STATUS_IN_PROGRESS));
        // Measuring and laying out at 1080 by 4000 pixels creates the child views, so getChildAt
        // can reach the first rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);

        TextView score = list.getChildAt(0).findViewById(R.id.scoreText);
        // The card shows score and total as "5/38".
        assertEquals("5/38", score.getText().toString());
        list.getChildAt(0).performClick();
        // Tapping the score card calls onTippingRoundChanged and nothing else.
        assertEquals(Collections.singletonList("onTippingRoundChanged"), calls);
        list.getChildAt(1).performClick();
        // Tapping the second row, the competition, adds onCompetitionSelected after the first
        // call.
        assertEquals("onCompetitionSelected", calls.get(1));
    }
}
