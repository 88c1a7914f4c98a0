package league;

import java.util.List;
import java.util.Objects;
import java.util.List;
import model.LeagueTeam;

import model.LeagueTeam;

/**
 * A league as the screens list it. active: the signed-in user plays in it.
 */
public class League {
    public final int id;
    public final String slug;
    public final String name;
    public final boolean active;
    /** The season shown with the league, such as "2024"; null when not known. */
    public String season;
    /** The league's sport settings. */
    public final Config config = new Config();
    /** A notice waits for the user in this league (shown in place of the chevron). */
    public boolean hasNotice;
    /** The game type being tipped now; null when the league has none. */
    public z7.LeagueConfigModel currentGameType;

    /** The sport the league is played in. */
    public static class Config {
        public int sportId;
    }

    /** The round being tipped now, as the current game type holds it. */
    public z7.LeagueConfigModel currentRound() {
        return currentGameType;
    }

    /** The league's name, or its finals series' name. */
    public String title(boolean finalsSeries) {
        return finalsSeries ? name + " Finals" : name;
    }

    public League(int id, String slug, String name, boolean active) {
        this.id = id;
        this.slug = slug;
        this.name = name;
        this.active = active;
    }

    /** The league has teams a user can pick as a favourite, so a team picker is shown for it. */
    public boolean showTeams;

    /** The league's teams, offered in the favourite-team picker; null when not loaded. */
    public List<LeagueTeam> teams;

    @Override
    public boolean equals(Object o) {
        if (this == o) { return true; }
        if (!(o instanceof League)) { return false; }
        League that = (League) o;
        return id == that.id && active == that.active && Objects.equals(slug, that.slug) && Objects.equals(name, that.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, slug, name, active);
    }

    /** The league's teams, offered in the favourite-team picker; null when not loaded. */
    public List<LeagueTeam> teams;
}
