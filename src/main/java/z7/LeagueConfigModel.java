package z7;

/**
 * One game type of a league. type: 1 and 2 are round-by-round tipping, 3 a streak game.
 */
public class LeagueConfigModel {
    /** The game type's id on the server. */
    public int id;
    /** Its slug, e.g. "tipping" or "margins", used in the dashboard request and links. */
    public String code;
    /** Its display name. */
    public String name;
    /** Whether the game can be played now (copied from the last dashboard load). */
    public boolean enabled = true;
    public int type;

    /** The round being played or next to be tipped. */
    public int currentRound;
    /** When the current round starts. */
    public java.util.Date startDate;
    /** The game type's status: 1 pre-season, 2 and 3 rounds in play (3 also closed to tipping). */
    public int status;

    /** The round number as the league list shows it (the same round as currentRound). */
    public int roundNumber;
    /** How many rounds the season has; the last round has roundNumber == roundCount. */
    public int roundCount;
}
