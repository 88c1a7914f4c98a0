package listener;

import java.util.List;

import league.League;

/** Gets the leagues for the account screens. */
public interface SeasonCallbacks {
    void onSeasonsLoaded(List<League> data);
}
