package z7;

import league.League;

/** A round of a league's game type to load (its code, e.g. "tipping"); the round range may be null. */
public class TippingRequest {
    public final League league;
    public final String gameType;
    public final int round;
    public final Integer firstRound;
    public final Integer lastRound;

    public TippingRequest(League league, String gameType, int round, Integer firstRound, Integer lastRound) {
        this.league = league;
        this.gameType = gameType;
        this.round = round;
        this.firstRound = firstRound;
        this.lastRound = lastRound;
    }
}
