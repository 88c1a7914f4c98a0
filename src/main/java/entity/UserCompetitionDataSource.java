/*
 * Gives two lists side by side: competitions with their leagues, and leagues.
 */
package entity;

import java.util.List;

public interface UserCompetitionDataSource {
    List<CompetitionWithLadders> getCompetitions();

    List<LeagueSource> getLeagues();
}
