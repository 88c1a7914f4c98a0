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
    /** A bracket match's team: its price and where the price links, its score in the match (null when none), and whether the user picked it. */
    public String priceUrl;
    public Double price;
    public Integer score;
    public boolean picked;

    /** A copy, for a match of its own. */
    public BracketTeam copy() {
        BracketTeam copy = new BracketTeam();
        copy.id = id;
        copy.name = name;
        copy.shortName = shortName;
        copy.longName = longName;
        copy.flagUrl = flagUrl;
        copy.priceUrl = priceUrl;
        copy.price = price;
        copy.score = score;
        copy.picked = picked;
        copy.position = position;
        copy.ladderPosition = ladderPosition;
        copy.tipPercentage = tipPercentage;
        return copy;
    }
    public int position;
    public int ladderPosition;
    public int tipPercentage;
}
