/*
 * A league name with a nullable sport id and the ids of its competitions, read through
 * LeagueSource.
 */
package com.dorvolin.footytips.data.competition.model;

import java.util.List;

import entity.LeagueSource;

public class UserCompetitionLeagueModel implements LeagueSource {

    /**
     * These fields are public, so callers can also set them directly. The getters return the same
     * objects.
     */
    public List<Integer> competitionIds;
    public String league;
    public Integer sportId;

    @Override
    public List<Integer> getCompetitionIds() {
        return competitionIds;
    }

    @Override
    public String getLeague() {
        return league;
    }

    @Override
    public Integer getSportId() {
        return sportId;
    }
}
