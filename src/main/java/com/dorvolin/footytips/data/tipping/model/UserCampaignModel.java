/*
 * A user's campaign state: the campaign id, the chosen option and the option ids to display; getId
 * returns campaignId.
 */
package com.dorvolin.footytips.data.tipping.model;

import com.dorvolin.footytips.domain.tipping.entity.UserCampaignDataEntity;

import java.util.List;

public class UserCampaignModel implements UserCampaignDataEntity {

    private int campaignId;
    private Integer optionId;
    private List<Integer> displayOptionIds;

    @Override
    public List<Integer> getDisplayOptionIds() {
        return displayOptionIds;
    }

    @Override
    public int getId() {
        return campaignId;
    }

    @Override
    public Integer getSelectedOptionId() {
        return optionId;
    }
}
