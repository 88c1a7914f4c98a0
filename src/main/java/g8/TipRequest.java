package g8;

import league.League;

/**
 * A flexi stake to save: the league (its slug, or its sport competition and key) and the tip with
 * its round, team and the points in flexiOption (0 takes the stake back).
 */
public class TipRequest {
    public final String league;
    public final TipModel2 tip;

    public TipRequest(League league, TipModel2 tip) {
        this(league.competition.id, league.key, tip);
    }

    public TipRequest(int competitionId, String leagueKey, TipModel2 tip) {
        this.league = leagueKey;
        this.tip = tip;
    }
}
