package g8;

import java.util.Date;

/**
 * The user's tip on one match: margin and, once played, the actual margin; for flexi stakes the
 * points staked at the odds taken, the team's flag, and the points won once graded.
 */
public class TipModel2 {
    public int margin;
    public Integer actualMargin;
    public Date date;
    public int points;
    public float odds;
    public String flagUrl;
    public int outcomePoints;
    public Boolean correct;

    /** The match this tip is on. */
    public int id;
    /** The match's teams, home first. */
    public java.util.List<TeamInfo> teams = new java.util.ArrayList<>();
    /** The team tipped; 0 for a draw. */
    public int teamId;
    /** Whether the tip was right, once graded; null before. */
    public Boolean result;
    /** The match's status; 3 is a cancelled match. */
    public int status;
    /** A note shown in place of the team names (e.g. a postponement); null when none. */
    public String matchNote;

    /** The match this tip is on (the same as id). */
    public int matchId;
    /** The name of the team tipped. */
    public String teamName;
    /** The round the tip belongs to. */
    public int round;
    /** The option picked for a flexi stake (its points). */
    public int flexiOption;

    public TipModel2() {
    }

    public TipModel2(int matchId, int teamId) {
        this.id = matchId;
        this.matchId = matchId;
        this.teamId = teamId;
    }

    /** A tip on the draw: teams are known but none of them is the tipped one. */
    public boolean isDraw() {
        if (teams.isEmpty()) {
            return false;
        }
        for (TeamInfo team : teams) {
            if (team != null && team.id == teamId) {
                return false;
            }
        }
        return true;
    }
}
