/*
 * A promotion opt-in holding a campaign id, an opt-in name and an opt-in date-time, bound to the
 * JSON keys "optinName" and "optinDateTime". It is read in RoundTipsModel and sent back in
 * SubmitTipsModel, both under "promotions".
 */
package com.dorvolin.footytips.data.tipping.model;

import com.dorvolin.footytips.domain.tipping.entity.UserPromotionEntity;

import com.google.gson.annotations.SerializedName;

public class UserPromotionModel implements UserPromotionEntity {

    private Integer campaignId;

    @SerializedName("optinName")
    private String optInName;
    @SerializedName("optinDateTime")
    private String optInDateTime;

    public UserPromotionModel(Integer campaignId, String optInName, String optInDateTime) {
        this.campaignId = campaignId;
        this.optInName = optInName;
        this.optInDateTime = optInDateTime;
    }

    @Override
    public Integer getCampaignId() {
        return campaignId;
    }

    @Override
    public String getOptInDateTime() {
        return optInDateTime;
    }

    @Override
    public String getOptInName() {
        return optInName;
    }

    /**
     * The only mutable field; the date-time stays a plain String and is not parsed.
     */
    public void setOptInDateTime(String optInDateTime) {
        this.optInDateTime = optInDateTime;
    }
}
