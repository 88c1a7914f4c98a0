/*
 * Holds the competitions and leagues for a user. It is either built from a
 * UserCompetitionsResponse by retyping that response's two lists to interface types, or filled
 * through the setters after the no-argument constructor.
 */
package com.dorvolin.footytips.data.competition.model;

import java.util.List;

import entity.CompetitionWithLadders;
import entity.UserCompetitionDataSource;
import entity.LeagueSource;

public class UserCompetitionDataResponseModel implements UserCompetitionDataSource {

    private List<CompetitionWithLadders>  competitions;
    private List<LeagueSource>  leagues;

    /**
     * The argument must not be null. The casts through raw List share the response's lists rather
     * than copying them, so both objects see later changes.
     */
    public UserCompetitionDataResponseModel(UserCompetitionsResponse userCompetitionsResponse) {
        competitions = (List<CompetitionWithLadders>)(List) userCompetitionsResponse.competitions;
        leagues = (List<LeagueSource>)(List) userCompetitionsResponse.leagues;
    }

    @Override
    public List<CompetitionWithLadders> getCompetitions() {
        return competitions;
    }

    @Override
    public List<LeagueSource> getLeagues() {
        return leagues;
    }

    public void setCompetitions(List<CompetitionWithLadders> competitions) {
        this.competitions = competitions;
    }

    public void setLeagues(List<LeagueSource> leagues) {
        this.leagues = leagues;
    }

    /**
     * Leaves both lists null until the setters are called.
     */
    public UserCompetitionDataResponseModel() {}
}
