/*
 * A user's entry in a campaign: its id from CompetitionHasFeeBinding, a nullable selected option
 * id, and the option ids to display.
 */
package com.dorvolin.footytips.domain.tipping.entity;

import model.CompetitionHasFeeBinding;

import java.util.List;

public interface UserCampaignDataEntity extends CompetitionHasFeeBinding {
    @Override
    int getId();

    Integer getSelectedOptionId();

    List<Integer> getDisplayOptionIds();
}
