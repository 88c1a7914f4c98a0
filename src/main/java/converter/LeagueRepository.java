package converter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import entity.ScoringOptionsSource;
import model.RoundScoreOptionsSource;
import scoring.ScoringState;

/**
 * Turns the server's custom scoring options into one ScoringState per scoring group, each on its
 * default option.
 */
public class LeagueRepository {
    @Inject
    public LeagueRepository() {
    }

    public List<ScoringState> toScoringStates(RoundScoreOptionsSource options) {
        List<ScoringState> states = new ArrayList<>();
        if (options != null && options.getScoringOptions() != null) {
            for (ScoringOptionsSource group : options.getScoringOptions()) {
                states.add(new ScoringState(group));
            }
        }
        return states;
    }
}
