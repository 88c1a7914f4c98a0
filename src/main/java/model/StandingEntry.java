package model;

/** One team's row of a league table, each value as the table shows it (null: empty). */
public class StandingEntry {
    public int position;
    public String team;
    public String flagUrl;
    public String odds;
    public String oddsUrl;
    public String played;
    public String won;
    public String drawn;
    public String lost;
    public String goalsFor;
    public String goalsAgainst;
    public String goalDifference;
    public String points;
    public String bonusPoints;
    public String winPercent;
    public String streak;
    public String ladder;
    public String form;
    public String rating;
    /** The division it is listed under; 0 when the table has none. */
    public int groupId;
}
