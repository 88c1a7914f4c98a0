/*
 * Builds a LadderState from one server ladder response. map(LadderResponse) fills a fresh state
 * and calls the private list mapper twice, once for the ranked results and once for the current
 * user's nearby places. It also calls column for each event and score for each rung's round and
 * total. No field is kept between calls, so one instance can map any number of pages. Null pieces
 * such as the ladder, lists, scores or teams are skipped or given defaults.
 */
package fetcher;

import com.dorvolin.footytips.data.competition.model.LadderModel;
import com.dorvolin.footytips.data.competition.model.LadderResponse;
import com.dorvolin.footytips.domain.tipping.entity.CompetitorBasicEntity;
import com.dorvolin.footytips.domain.tipping.entity.EventBasicEntity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import entity.RungSource;
import entity.ScoreSource;
import ladder.LadderState;
import ladder.Rung;
import paging.Tip;

/**
 * Turns a page of a ladder from the server into a LadderState: its rungs, the signed-in user's
 * place (nearbyRungs), how it is shown (sortedBy "round", the ladder's numeric type, view
 * "whoTippedWhat" with the round's matches as its columns, a blind round, the round and its
 * label), and the offset of the next page, while it falls short of the total. A score shows as
 * "score (margin)", the admin's adjusted score when there is one; its adjustments "joker" and
 * "allCorrect" are the row's badges.
 */
public class LadderFetcher {

    @Inject
    public LadderFetcher() {
    }

    public LadderState map(LadderResponse response) {
        LadderState state = new LadderState();
        LadderModel ladder = response.getLadder();
        // Without a ladder, only the sort flag, the event columns and the paging fields are set,
        // and the rungs stay empty.
        if (ladder != null) {
            state.items.addAll(map(ladder.getResults()));
            state.nearbyRungs.addAll(map(ladder.getCurrentUserPlace()));
            state.roundTitle = ladder.getRoundLabel();
            state.selectedRound = ladder.getRound();
            state.tipsMode = "whoTippedWhat".equals(ladder.getView());
            state.showFlags = ladder.isBlindRound();
            try {
                // A missing type and a non-numeric type both become 0; for example, "3" gives 3
                // while "weekly" gives 0, so a bad value does not fail the whole page.
                state.ladderType = ladder.getType() == null ? 0 : Integer.parseInt(ladder.getType());
            } catch (NumberFormatException e) {
                state.ladderType = 0;
            }
        }
        state.sortByRound = "round".equals(response.getSort());
        if (response.getEvents() != null) {
            for (EventBasicEntity event : response.getEvents()) {
                state.teams.add(column(event));
            }
        }
        // The next offset is where this page ends. For example, offset 20, count 20 and total 45
        // give cursor 40 and hasMore true, while offset 40 and count 5 give 45 and hasMore false.
        state.cursor = response.getResultsOffset() + response.getResultsCount();
        state.hasMore = state.cursor < response.getResultsTotal();
        return state;
    }

    private static Tip column(EventBasicEntity event) {
        CompetitorBasicEntity home = null;
        CompetitorBasicEntity away = null;
        if (event.getCompetitors() != null) {
            for (CompetitorBasicEntity team : event.getCompetitors()) {
                // Any competitor not marked "away" counts as home, including one with a null side.
                // If two competitors share a side, the later one wins.
                if ("away".equals(team.getHomeAway())) {
                    away = team;
                } else {
                    home = team;
                }
            }
        }
        // A missing side becomes id 0 with an empty code and name, so a column is built even for
        // an event with no competitors.
        return new Tip(event.getId(), home == null ? 0 : home.getId(), home == null ? "" : home.getShortCode(),
                home == null ? "" : home.getName(), away == null ? 0 : away.getId(), away == null ? "" : away.getShortCode(),
                away == null ? "" : away.getName());
    }

    private static String score(ScoreSource score) {
        if (score == null) {
            return "";
        }
        // An adjusted score, when present, replaces the raw one. For example, score 40, adjusted
        // 45 and margin 6 give "45 (6)"; with no margin the result is just "45".
        int value = score.getAdjustedScore() != null ? score.getAdjustedScore() : score.getScore();
        return score.getMargin() != null ? value + " (" + score.getMargin() + ")" : String.valueOf(value);
    }

    /**
     * Used for both the results and the nearby places. A null list gives an empty one, and a rung
     * with no user keeps the user fields a new Rung starts with.
     */
    private List<Rung> map(List<RungSource> sources) {
        List<Rung> rungs = new ArrayList<>();
        if (sources != null) {
            for (RungSource source : sources) {
                Rung rung = new Rung();
                if (source.getUser() != null) {
                    rung.user.id = source.getUser().getId();
                    rung.user.isCurrentUser = source.getUser().isCurrentUser();
                    rung.user.displayName = source.getUser().getDisplayName();
                    rung.user.image = source.getUser().getImage();
                }
                // A rank of 0 or below is stored as null.
                rung.rank = source.getRank() > 0 ? source.getRank() : null;
                rung.movement = source.getMovement();
                rung.roundScore = score(source.getRoundScore());
                rung.totalScore = score(source.getTotalScore());
                // The three flags read only the round score, never the total. A null round score
                // leaves all three false, and a null adjustment list leaves the two badges false.
                ScoreSource round = source.getRoundScore();
                rung.adminAdjusted = round != null && round.getAdjustedScore() != null;
                rung.jokerRound = round != null && round.getAdjustments() != null && round.getAdjustments().contains("joker");
                rung.allCorrect = round != null && round.getAdjustments() != null && round.getAdjustments().contains("allCorrect");
                if (source.getTips() != null) {
                    rung.tips.addAll(source.getTips());
                }
                rungs.add(rung);
            }
        }
        return rungs;
    }
}
