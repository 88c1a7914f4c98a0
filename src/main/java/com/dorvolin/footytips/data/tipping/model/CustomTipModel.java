/*
 * An immutable pair of campaign id and chosen option id.
 */
package com.dorvolin.footytips.data.tipping.model;

public class CustomTipModel {

    private final int campaignId;
    private final int optionId;

    public CustomTipModel(int campaignId, int optionId) {
        this.campaignId = campaignId;
        this.optionId = optionId;
    }

    public int getCampaignId() {
        return campaignId;
    }

    public int getOptionId() {
        return optionId;
    }
}
