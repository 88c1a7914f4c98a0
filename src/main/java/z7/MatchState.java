package z7;

/**
 * Where a match stands for the dashboard's flags: 0 no match to show (empty slot), 3 waiting on
 * a result (pending); other values are matches with a tip to show.
 */
public class MatchState {
    public int state;
}
