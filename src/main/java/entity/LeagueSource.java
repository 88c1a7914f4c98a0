/*
 * A league name, a sport id that may be null, and a list of competition ids.
 */
package entity;

import java.util.List;

public interface LeagueSource {
    List<Integer> getCompetitionIds();

    String getLeague();

    Integer getSportId();
}
