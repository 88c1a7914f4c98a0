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

    /** The id of the team at position (0 home, 1 away) in teams; null when not known. */
    public Integer teamIdAt(int position) {
        TeamInfo team = position < teams.size() ? teams.get(position) : null;
        return team == null ? null : team.id;
    }

    /** Puts the team with this id (null: none) at position in teams. */
    public void setTeamIdAt(int position, Integer teamId) {
        while (teams.size() <= position) {
            teams.add(null);
        }
        TeamInfo team = null;
        if (teamId != null) {
            team = new TeamInfo();
            team.id = teamId;
        }
        teams.set(position, team);
    }

    /** The id of the team not tipped, of the two in teams; null when not known. */
    public Integer loserId() {
        for (TeamInfo team : teams) {
            if (team != null && team.id != teamId) {
                return team.id;
            }
        }
        return null;
    }

    /** The tipped team's name, from teams; null when not known. */
    public String getWinnerName() {
        for (TeamInfo team : teams) {
            if (team != null && team.id == teamId) {
                return team.name;
            }
        }
        return null;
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
