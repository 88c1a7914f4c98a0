package scoring;

import com.dorvolin.footytips.data.competition.model.AddLadderDataModel;
import com.dorvolin.footytips.data.competition.model.CustomScoringOptionDataModel;

import java.util.ArrayList;
import java.util.List;

import league.League;

/**
 * A league to add to a competition: the league, the slugs of its chosen games, the custom scoring
 * choices (null or empty for the default scoring) and, when added to an existing competition, its
 * id.
 */
public class SaveRequest {
    public final League league;
    public List<String> gameSlugs;
    public List<ScoringState> scoring;
    public int competitionId;

    public SaveRequest(League league) {
        this.league = league;
    }

    /** The ladders request the server takes for this league; league must be non-null. */
    public AddLadderDataModel toLadderData() {
        AddLadderDataModel data = new AddLadderDataModel();
        data.setLeague(league.slug);
        data.setSport(league.config.sportName != null ? league.config.sportName : String.valueOf(league.config.sportId));
        data.setGameTypes(gameSlugs);
        if (scoring != null) {
            List<CustomScoringOptionDataModel> options = new ArrayList<>(scoring.size());
            for (ScoringState state : scoring) {
                options.add(new CustomScoringOptionDataModel(state.id, state.selected, state.modifier, state.applyTo));
            }
            data.setScoringOptions(options);
        }
        return data;
    }
}
