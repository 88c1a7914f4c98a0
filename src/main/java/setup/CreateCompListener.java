package setup;

import java.util.List;

import listener.ConfigurableView;
import listener.LeaguesListener;
import scoring.ScoringState;
import suggestion.AddLeagueResult;

/**
 * What the competition set-up requests answer to: the leagues, the scoring options of the chosen
 * games, the result of creating a competition or adding a league's ladders to one, and the config.
 */
public interface CreateCompListener extends LeaguesListener, ConfigurableView {
    void onScoringOptionsLoaded(List<ScoringState> data);

    void onAddLeagueResult(boolean success, AddLeagueResult result);

    void onAddLadderResult(boolean success, AddLeagueResult result);
}
