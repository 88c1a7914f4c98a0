package z7;

/**
 * One team of a match as the tipping tiles and bracket rows show it: names, flag, ladder position
 * and the share of tippers who picked it.
 */
public class BracketTeam {
    public int id;
    public String name;
    public String shortName;
    public String longName;
    public String flagUrl;
    public int position;
    public int ladderPosition;
    public int tipPercentage;
}
