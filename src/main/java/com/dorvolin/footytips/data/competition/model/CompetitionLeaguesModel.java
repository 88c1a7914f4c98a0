/*
 * Links a league name and sport id to one ladder entry.
 */
package com.dorvolin.footytips.data.competition.model;

import model.LadderEntrySource;
import model.CompetitionLeaguesSource;

public class CompetitionLeaguesModel implements CompetitionLeaguesSource {
    private String league;
    private Integer sportId;
    private CompetitionLeagueLadderModel ladder;

    @Override
    public LadderEntrySource getLadder() {
        // Returns the concrete ladder model typed as LadderEntrySource. It is null when absent.
        return ladder;
    }

    @Override
    public String getLeague() {
        return league;
    }

    public Integer getSportId() {
        return sportId;
    }
}
