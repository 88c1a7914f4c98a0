/*
 * Mutable pair of a league string and a sport id, set through the setters and read back through
 * the LeagueDetailsSource getters. sportId is boxed and stays null until set.
 */
package com.dorvolin.footytips.data.model;

import model.LeagueDetailsSource;

public class CompetitionLeagueDisplayModel implements LeagueDetailsSource {
    private String league;
    private Integer sportId;

    @Override
    public String getLeague() {
        return league;
    }

    @Override
    public Integer getSportId() {
        return sportId;
    }

    public void setLeague(String league) {
        this.league = league;
    }

    public void setSportId(Integer sportId) {
        this.sportId = sportId;
    }
}
