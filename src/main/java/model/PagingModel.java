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

    /** 1 for a league tipped on its own; another type is tipped in competitions only. */
    int getLeagueType();

    /** Whether a user may tip a league of another type on their own. */
    boolean isSoloAllowed();

    /** The league's sport, from the leagues answer's sports list; null when it lists none. */
    Sport getSport();

    void setSport(Sport sport);
}
