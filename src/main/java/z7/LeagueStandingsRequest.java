package z7;

import league.League;

/** The table of a league. */
public class LeagueStandingsRequest {
    public final League league;

    public LeagueStandingsRequest(League league) {
        this.league = league;
    }
}
