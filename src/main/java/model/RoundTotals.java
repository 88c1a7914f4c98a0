package model;

/**
 * The user's points this round and this season (for streak games: current and longest streak).
 */
public class RoundTotals {
    public int roundTotal;
    public int seasonTotal;
}
