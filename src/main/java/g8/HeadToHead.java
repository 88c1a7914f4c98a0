package g8;

/**
 * One past meeting of two teams: its round label, season and each team's score.
 */
public class HeadToHead {
    public String round;
    public int season;
    public ScoreSummary homeScore;
    public ScoreSummary awayScore;
}
