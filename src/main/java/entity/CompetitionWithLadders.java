/*
 * A league slug, an array of league details and a sport id that may be null.
 */
package entity;

import model.CompetitionLeaguesSource;

public interface CompetitionWithLadders {
    String getCompLeagueSlug();

    CompetitionLeaguesSource[] getLeaguesDetails();

    Integer getSportId();
}
