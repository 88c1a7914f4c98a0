/*
 * Read-only team record behind LeagueTeam, where getId returns the teamId field and the other
 * getters return their fields unchanged.
 */
package com.dorvolin.footytips.data.model;

import model.LeagueTeam;

public class TeamModel implements LeagueTeam {
    private boolean canFavourite;
    /**
     * Boxed Integer so a team without a division reads as null, and callers must check before
     * unboxing.
     */
    private Integer divisionId;
    private String shortCode;
    private int teamId;
    private String teamName;

    @Override
    public boolean canFavourite() {
        return canFavourite;
    }

    @Override
    public Integer getDivisionId() {
        return divisionId;
    }

    @Override
    public int getId() {
        return teamId;
    }

    @Override
    public String getShortCode() {
        return shortCode;
    }

    @Override
    public String getTeamName() {
        return teamName;
    }
}
