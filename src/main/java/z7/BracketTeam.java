package z7;

import java.math.BigDecimal;

/**
 * One team of a match as the tipping tiles and bracket rows show it: names, flag, ladder position
 * and the share of tippers who picked it; in a round, its score and odds.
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

    /** The share of tippers who picked it (the same as tipPercentage). */
    public int tipPercent;
    /** Its price in a promotion, 0 when none. */
    public int price;
    /** Its score; null before the match. */
    public Integer score;
    public boolean winner;
    /** Its odds to win; null when none are offered. */
    public BigDecimal odds;
    public String oddsUrl;
}
