/*
 * Callback that receives the list of leagues once they are loaded.
 */
package listener;

import java.util.List;

import league.League;

public interface LeaguesListener {
    void onLeaguesLoaded(List<League> leagues);
}
