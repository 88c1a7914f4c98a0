package score;

/**
 * One match's live score, as the live-scores request answers it: the event id, the period being
 * played and how far into it, and each side's team and total score (null when not known).
 */
public class ScoreModel {
    public int id;
    public String period;
    public int periodSeconds;
    public int homeTeamId;
    public Integer homeScore;
    public int awayTeamId;
    public Integer awayScore;
}
