package league;

import java.util.List;
import java.util.Objects;

import model.LeagueTeam;
import z7.LeagueConfigModel;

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
    /** Its key among a list of leagues (the slug). */
    public final String key;
    /** The league's code, e.g. "AFL". */
    public String code;
    /** The season's number (its year), 0 when not known. */
    public int seasonId;
    /** 1: a league tipped on its own; another type is tipped in competitions only. */
    public int type = 1;
    /** A user may tip a league of another type on their own (go solo) without being asked. */
    public boolean isSoloAllowed;
    /** The league has a table to show (its standings). */
    public boolean hasStandings;
    /** The league's sport; its competition for analytics is the same sport. */
    public Sport sport = new Sport(0, null);
    public Sport competition = sport;

    /** A sport: its id and, when known, its slug. */
    public static class Sport {
        public final int id;
        public final String slug;

        public Sport(int id, String slug) {
            this.id = id;
            this.slug = slug;
        }
    }

    /** An ad slot of the league's screens: its ad unit. */
    public static class AdSlot {
        public final String adUnitId;

        public AdSlot(String adUnitId) {
            this.adUnitId = adUnitId;
        }
    }

    /** The ad slot at a position of the league's tipping screen. */
    public AdSlot getAdSlot(int position) {
        return new AdSlot("/footytips/" + slug + "/tipping/" + position);
    }

    /** The game type of the given kind (1 tipping, 2 flexi, 3 streak or bracket), or null. */
    public LeagueConfigModel getGameType(int type) {
        return findGameType(type);
    }

    /** The game type named by a slug or an id, or null. */
    public LeagueConfigModel findGameType(String identifier) {
        return findByIdentifier(identifier);
    }

    /** The league's own copy of a game type, or its first one. */
    public LeagueConfigModel resolveGameType(LeagueConfigModel gameType) {
        return resolve(gameType);
    }

    /** A notice waits for the user in this league (shown in place of the chevron). */
    public boolean hasNotice;
    /** The game type being tipped now; null when the league has none. */
    public z7.LeagueConfigModel currentGameType;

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
        this.key = slug;
        this.slug = slug;
        this.name = name;
        this.active = active;
    }

    /** A league that runs across a whole season's competitions rather than one game type. */
    public boolean isSuper;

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


    /** The league's sport, for its page background and analytics. */
    public Config config = new Config(0, null, null);

    /** The league's game types (tipping, margins ...), in the server's order; empty when not loaded. */
    public List<LeagueConfigModel> gameTypes = new java.util.ArrayList<>();

    /** The sport a league belongs to: its id and, when known, its name and label. */
    public static class Config {
        public final int sportId;
        public final String sportName;
        public final String sportLabel;

        public Config(int sportId, String sportName, String sportLabel) {
            this.sportId = sportId;
            this.sportName = sportName;
            this.sportLabel = sportLabel;
        }
    }

    /** Whether the signed-in user has joined the league (same as active). */
    /** The name, as a spinner of leagues shows it. */
    @Override
    public String toString() {
        return name;
    }

    public boolean isJoined() {
        return active;
    }

    public boolean hasGameTypes() {
        return gameTypes != null && !gameTypes.isEmpty();
    }

    /** The first game type of the given kind (LeagueConfigModel.type: 1 tipping, 2 other round games, 3 streak/bracket), or null. */
    public LeagueConfigModel findGameType(int type) {
        for (LeagueConfigModel gameType : gameTypes) {
            if (gameType.type == type) {
                return gameType;
            }
        }
        return null;
    }

    /** The game type with the given slug (e.g. "tipping", "bracket"), or null. */
    public LeagueConfigModel findGameTypeBySlug(String slug) {
        for (LeagueConfigModel gameType : gameTypes) {
            if (gameType.code != null && gameType.code.equals(slug)) {
                return gameType;
            }
        }
        return null;
    }

    /** The game type with the given id, or null. */
    public LeagueConfigModel findById(int gameTypeId) {
        for (LeagueConfigModel gameType : gameTypes) {
            if (gameType.id == gameTypeId) {
                return gameType;
            }
        }
        return null;
    }

    /** The game type named by a slug or, failing that, by a numeric id; null when none matches. */
    public LeagueConfigModel findByIdentifier(String identifier) {
        LeagueConfigModel bySlug = findGameTypeBySlug(identifier);
        if (bySlug != null || identifier == null) {
            return bySlug;
        }
        try {
            return findById(Integer.parseInt(identifier));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * The league's own copy of a game type (matched by id), or its first game type when the given
     * one is null or not of this league; null when the league has none.
     */
    public LeagueConfigModel resolve(LeagueConfigModel gameType) {
        if (gameType != null) {
            LeagueConfigModel own = findById(gameType.id);
            if (own != null) {
                return own;
            }
        }
        return hasGameTypes() ? gameTypes.get(0) : null;
    }
}
