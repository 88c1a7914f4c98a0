/*
 * Holds quick-tip settings: a default margin, the allowed methods, availability and a campaign. It
 * exposes them through QuickTipEntity.
 */
package com.dorvolin.footytips.data.tipping.model;

import com.dorvolin.footytips.domain.tipping.entity.CampaignDataEntity;
import com.dorvolin.footytips.domain.tipping.entity.QuickTipEntity;

import com.google.gson.annotations.SerializedName;

public class QuickTipModel implements QuickTipEntity {

    /**
     * Gson fills this field from the JSON key "marginDefault". It is Integer, so a missing value
     * stays null.
     */
    @SerializedName("marginDefault")
    private Integer defaultMargin;
    /**
     * The array itself is returned, so callers share and can change it.
     */
    private String[] methods;
    private boolean available;
    private CampaignModel campaign;

    @Override
    public CampaignDataEntity getCampaign() {
        return campaign;
    }

    @Override
    public Integer getDefaultMargin() {
        return defaultMargin;
    }

    @Override
    public String[] getMethods() {
        return methods;
    }

    @Override
    public boolean isAvailable() {
        return available;
    }

}
