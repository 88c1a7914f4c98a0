package listener;

import java.util.List;

import league.League;

/** Gets the leagues for the account screens. */
public interface SeasonCallbacks {
    void onLeaguesLoaded(List<League> data);
}
