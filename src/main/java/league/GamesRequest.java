package league;

/** The dashboard of one league and game type (its slug, e.g. "tipping"). */
public class GamesRequest {
    public final League league;
    public final String gameType;

    public GamesRequest(League league, String gameType) {
        this.league = league;
        this.gameType = gameType;
    }

    /** The key the dashboard is cached under, e.g. "afl/tipping". */
    public String key() {
        return (league == null ? null : league.slug) + "/" + gameType;
    }
}
