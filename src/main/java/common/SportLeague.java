package common;

import entity.CompetitionEntity;

/** A sport and one of its leagues, by slug. */
public class SportLeague implements CompetitionEntity {
    private final String sport;
    private final String league;

    public SportLeague(String sport, String league) {
        this.sport = sport;
        this.league = league;
    }

    @Override
    public String getSport() {
        return sport;
    }

    @Override
    public String getLeague() {
        return league;
    }
}
