package entity;

/**
 * A member's round scores on one ladder of a competition: the ladder's sport, league, game type
 * and season, and the member (userId; the scores screen hands its member id to the view model,
 * which keeps it as its round).
 */
public class LoadScoresRequest {
    public final String sport;
    public final String league;
    public final String gameType;
    public final int competitionId;
    public final int seasonId;
    public final int userId;

    public LoadScoresRequest(String sport, String league, String gameType, int competitionId, int seasonId, int userId) {
        this.sport = sport;
        this.league = league;
        this.gameType = gameType;
        this.competitionId = competitionId;
        this.seasonId = seasonId;
        this.userId = userId;
    }
}
