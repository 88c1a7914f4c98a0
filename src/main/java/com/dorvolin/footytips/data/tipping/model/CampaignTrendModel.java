/*
 * One tip-trend entry: an option id and a float percentage, both 0 when absent.
 */
package com.dorvolin.footytips.data.tipping.model;

import com.dorvolin.footytips.domain.tipping.entity.CampaignTrendDataEntity;

public class CampaignTrendModel implements CampaignTrendDataEntity {

    private int optionId;
    private float percentage;

    @Override
    public int getOptionId() {
        return optionId;
    }

    @Override
    public float getPercentage() {
        return percentage;
    }
}
