package g8;

import java.util.Date;

/**
 * The user's tip on one match: margin and, once played, the actual margin; for flexi stakes the
 * points staked at the odds taken, the team's flag, and the points won once graded.
 */
public class TipModel2 {
    public Integer teamId;
    public int margin;
    public Integer actualMargin;
    public Date date;
    public int points;
    public float odds;
    public String flagUrl;
    public int outcomePoints;
    public Boolean correct;
}
