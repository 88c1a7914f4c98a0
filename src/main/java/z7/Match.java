package z7;

/**
 * One match of a tipping round. status: 0 to 2 before and during play, 2 finished. state: 0 open,
 * 1 locked, 2 graded.
 */
public class Match {
    public int status;
    public int state;
    public BracketTeam homeTeam;
    public BracketTeam awayTeam;
    public int drawPercentage;
    public boolean oddsHidden;
    public RemoveTipRequest tipRequest;
}
