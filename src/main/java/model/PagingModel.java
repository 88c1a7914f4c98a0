package model;

import java.util.List;

public interface PagingModel {
    boolean canFavouriteTeams();

    String getDescription();

    List<GameType> getGameTypes();

    int getId();

    String getLeagueCode();

    List<Integer> getRoundEventIds();

    String getSeasonYear();

    String getSlug();

    int getSportId();

    List<LeagueTeam> getTeams();

    boolean hasFlags();

    boolean hasOdds();

    boolean hasStandings();
}
