package z7;

/**
 * One game type of a league. type: 1 and 2 are round-by-round tipping, 3 a streak game.
 */
public class LeagueConfigModel {
    public int type;
}
