package g8;

/**
 * One team's score in a past meeting. result: 1 win, 3 loss, anything else a draw. showDetailed
 * shows goals.behinds (total), otherwise the total alone.
 */
public class ScoreSummary {
    public boolean showDetailed;
    public int goals;
    public int behinds;
    public int total;
    public int result;
}
