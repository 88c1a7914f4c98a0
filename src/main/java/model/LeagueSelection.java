package model;

import league.League;

/** A league picked from the tipping list: its round to tip, or its bracket. */
public class LeagueSelection {
    public final League league;
    public final boolean isBracket;

    public LeagueSelection(League league, boolean isBracket) {
        this.league = league;
        this.isBracket = isBracket;
    }
}
