package preview;

import league.League;

/** The preview of one match (event) of a league's round. */
public class PreviewRequest {
    public final League league;
    public final int eventId;
    public final int leagueId;
    public final int round;

    public PreviewRequest(League league, int eventId, int leagueId, int round) {
        this.league = league;
        this.eventId = eventId;
        this.leagueId = leagueId;
        this.round = round;
    }
}
