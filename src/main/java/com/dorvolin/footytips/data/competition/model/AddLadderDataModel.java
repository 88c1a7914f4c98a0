/*
 * Request payload for one ladder to add, made of league, sport, game types and custom scoring
 * options. CreateCompetitionRequest carries a list of these. There are only setters, no getters.
 */
package com.dorvolin.footytips.data.competition.model;

import java.util.List;

public class AddLadderDataModel {
    private String league;
    private String sport;
    private List<String> gameTypes;
    private List<CustomScoringOptionDataModel> scoringOptions;

    /**
     * Keeps the caller's list reference, so later changes to that list show here.
     */
    public void setGameTypes(List<String> gameTypesFixture) {
        gameTypes = gameTypesFixture;
    }

    public void setLeague(String league) {
        this.league = league;
    }

    public void setScoringOptions(List<CustomScoringOptionDataModel> scoringOptions) {
        this.scoringOptions = scoringOptions;
    }

    public void setSport(String sport) {
        this.sport = sport;
    }
}
