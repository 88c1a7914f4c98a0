/*
 * Seeds StandInApi's server with three round scores under the key "7/42", then drives
 * MemberScoresViewModel from league to ladder to score list and through one edit. Scores are read
 * through GetScoresUseCase and written through UpdateScoreUseCase, both over the same Retrofit
 * MemberScoresApi, so the saved edit can be checked in the server's JSON. The calls must come in
 * order: leagues and ladders are set before they are selected, and a score is selected by round
 * before it is updated.
 */
package com.dorvolin.footytips.presentation.competition.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.dorvolin.footytips.data.net.NetModule;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import entity.ScoreItem;
import ladder.LadderItem;
import league.League;
import scoring.Game;
import session.TokenStore;
import testing.StandInApi;
import usecase.GetScoresUseCase;
import usecase.MemberScoresApi;
import usecase.UpdateScoreUseCase;
import z7.LeagueConfigModel;

@RunWith(RobolectricTestRunner.class)
public class MemberScoresViewModelTest {

    @Test
    public void loadsTheMembersRoundsAndSavesAnAdjustedScore() throws Exception {
        StandInApi standIn = new StandInApi();
        try {
            // Rounds 1 to 3 get roundScore 2, 4 and 6, and none of them carries an adjustedScore.
            JsonArray rounds = new JsonArray();
            for (int round = 1; round <= 3; round++) {
                JsonObject score = new JsonObject();
                score.addProperty("round", round);
                score.addProperty("roundScore", round * 2);
                rounds.add(score);
            }
            JsonObject list = new JsonObject();
            list.add("scores", rounds);
            JsonObject all = new JsonObject();
            // The key pairs 7, the first LadderItem argument below, with 42, the id passed to
            // init, so the request for this member and ladder finds these rows.
            all.add("7/42", list);
            standIn.server.state().add("memberScores", all);
            MemberScoresApi api = NetModule.provideRetrofit(
                    NetModule.provideOkHttpClient(new TokenStore(standIn.prefs)), NetModule.provideGson())
                    .create(MemberScoresApi.class);
            MemberScoresViewModel viewModel = new MemberScoresViewModel(new GetScoresUseCase(api), new UpdateScoreUseCase(api));

            // An AFL league with a tipping game type of 24 rounds; the ladder below has its sport
            // set to the same slug, "afl".
            League afl = new League(1, "afl", "AFL", true);
            LeagueConfigModel tipping = new LeagueConfigModel();
            tipping.type = 1;
            tipping.roundCount = 24;
            afl.gameTypes.add(tipping);
            LadderItem ladder = new LadderItem(7, 70, new Game(1, "tipping", "Tipping", null), "Tipping", "afl");
            ladder.sport = "afl";
            ladder.seasonId = 2025;

            viewModel.init(42, null);
            viewModel.setLeagues(Collections.singletonList(afl));
            viewModel.setLadders(Collections.singletonList(ladder));
            // With one league set, the league list has one entry before anything is selected.
            assertEquals(1, viewModel.getLeagueList().getValue().size());
            viewModel.selectLeague(afl);
            // After selectLeague the single ladder is listed.
            assertEquals(1, viewModel.getLadderList().getValue().size());

            // Selecting a ladder starts the score load, which the next line waits for.
            viewModel.selectLadder(ladder);
            StandInApi.runMainUntil(() -> viewModel.getScores().getValue() != null);
            assertEquals(3, viewModel.getScores().getValue().size());
            // Round 2 has a roundScore of 4 but no adjusted value yet, so its ScoreItem value is
            // null.
            assertNull(viewModel.getScores().getValue().get(1).getValue());

            // Round 2 sits at index 1 both in the view model's list and in the server array.
            viewModel.selectScoreByRound(2);
            viewModel.updateSelectedScore(5);
            // The save is asynchronous; the wait ends once the edited item has a value.
            StandInApi.runMainUntil(() -> viewModel.getScores().getValue().get(1).getValue() != null);
            ScoreItem edited = viewModel.getScores().getValue().get(1);
            assertEquals(5, (int) edited.getValue());
            JsonObject saved = standIn.server.state().getAsJsonObject("memberScores").getAsJsonObject("7/42")
                    .getAsJsonArray("scores").get(1).getAsJsonObject();
            // The server stored the new value 5 as adjustedScore on round 2.
            assertEquals(5, saved.get("adjustedScore").getAsInt());
            // Only the selected round gains adjustedScore; round 1 keeps none.
            assertFalse(standIn.server.state().getAsJsonObject("memberScores").getAsJsonObject("7/42")
                    .getAsJsonArray("scores").get(0).getAsJsonObject().has("adjustedScore"));
        } finally {
            standIn.stop();
        }
    }
}
