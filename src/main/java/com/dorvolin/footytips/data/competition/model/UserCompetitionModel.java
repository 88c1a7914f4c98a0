/*
 * A competition from the user's list, extending BaseCompetitionModel with a league slug, league
 * details and a nullable sport id for CompetitionWithLadders.
 */
package com.dorvolin.footytips.data.competition.model;

import model.CompetitionLeaguesSource;

import entity.CompetitionWithLadders;

public class UserCompetitionModel extends BaseCompetitionModel
        implements CompetitionWithLadders {

    private String compLeagueSlug;
    private CompetitionLeaguesModel[] leaguesDetails;
    private Integer sportId;

    @Override
    public String getCompLeagueSlug() {
        return compLeagueSlug;
    }

    @Override
    public CompetitionLeaguesSource[] getLeaguesDetails() {
        // Returns the stored array itself through array covariance. Storing a different
        // CompetitionLeaguesSource type into it would throw ArrayStoreException.
        return leaguesDetails;
    }

    @Override
    public Integer getSportId() {
        return sportId;
    }

    /**
     * The only setter here; the slug can be replaced after the object is built.
     */
    public void setCompLeagueSlug(String compLeagueSlug) {
        this.compLeagueSlug = compLeagueSlug;
    }
}
