package util;

import java.util.List;

import league.League;
import model.LeagueTeam;

/** Finds leagues by slug and teams in a league. */
public final class LeagueLookup {
    private LeagueLookup() {
    }

    /** The league with the slug (null: none, or no slug or list). */
    public static League findBySlug(List<League> leagues, String slug) {
        if (leagues != null && slug != null) {
            for (League league : leagues) {
                if (slug.equals(league.slug)) {
                    return league;
                }
            }
        }
        return null;
    }

    /** Whether the team is one of the league's. */
    public static boolean hasTeam(League league, int teamId) {
        if (league.teams != null) {
            for (LeagueTeam team : league.teams) {
                if (team.getId() == teamId) {
                    return true;
                }
            }
        }
        return false;
    }
}
