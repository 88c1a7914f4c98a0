/*
 * Builds one ScoreModel per event of the live-scores answer. For each event it copies the id and
 * the period clock, then splits the competitors into home and away by their homeAway marker. Each
 * call returns a new list, and a null answer or a null event list gives an empty one.
 */
package mapper;

import com.dorvolin.footytips.data.tipping.model.EventLiveModel;
import com.dorvolin.footytips.data.tipping.model.LiveScoresWrapper;
import com.dorvolin.footytips.domain.tipping.entity.CompetitorBasicEntity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import score.ScoreModel;

/** Turns the live-scores answer into one ScoreModel per match being played. */
public class ScoresMapper {
    @Inject
    public ScoresMapper() {
    }

    public List<ScoreModel> map(LiveScoresWrapper wrapper) {
        List<ScoreModel> scores = new ArrayList<>();
        if (wrapper == null || wrapper.events == null) {
            return scores;
        }
        for (EventLiveModel event : wrapper.events) {
            ScoreModel score = new ScoreModel();
            score.id = event.getId();
            score.period = event.getPeriod();
            score.periodSeconds = event.getPeriodSeconds();
            // When an event has no competitors, its model keeps only the id and period, and no
            // team field is assigned.
            if (event.getCompetitors() != null) {
                for (CompetitorBasicEntity competitor : event.getCompetitors()) {
                    // A competitor without a score object leaves that side's score null rather
                    // than 0.
                    Integer total = competitor.getScore() == null ? null : competitor.getScore().getTotal();
                    // The away side is the one marked "away"; any other side counts as home.
                    if ("away".equalsIgnoreCase(competitor.getHomeAway())) {
                        score.awayTeamId = competitor.getId();
                        score.awayScore = total;
                    } else {
                        // If more than one competitor is not marked away, the last one listed
                        // fills the home fields.
                        score.homeTeamId = competitor.getId();
                        score.homeScore = total;
                    }
                }
            }
            scores.add(score);
        }
        return scores;
    }
}
