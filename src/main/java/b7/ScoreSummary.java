package b7;

/**
 * The user's scores for the dashboard's round card: this round's score out of its total, the
 * previous round's, the number of correct tips and the round's highest score over all users.
 * Null values are not known yet.
 */
public class ScoreSummary {
    public Integer score;
    public Integer total;
    public Integer previousScore;
    public Integer previousTotal;
    public Integer correctTips;
    public Integer highScore;
}
