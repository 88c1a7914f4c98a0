package paging;

/**
 * A column of the who-tipped-what ladder: one match of the round and its two teams.
 */
public class Tip {
    public final int eventId;
    public final int homeTeamId;
    public final String homeCode;
    public final String homeName;
    public final int awayTeamId;
    public final String awayCode;
    public final String awayName;

    public Tip(int eventId, int homeTeamId, String homeCode, String homeName, int awayTeamId, String awayCode, String awayName) {
        this.eventId = eventId;
        this.homeTeamId = homeTeamId;
        this.homeCode = homeCode;
        this.homeName = homeName;
        this.awayTeamId = awayTeamId;
        this.awayCode = awayCode;
        this.awayName = awayName;
    }

    /** The short code of the team (home or away), or null when it plays elsewhere. */
    public String codeOf(int teamId) {
        return teamId == homeTeamId ? homeCode : teamId == awayTeamId ? awayCode : null;
    }
}
