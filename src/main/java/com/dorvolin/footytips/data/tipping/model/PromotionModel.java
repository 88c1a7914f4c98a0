/*
 * Holds whether a promotion is available and, if so, its campaign. It is set once in the
 * constructor and exposed through PromotionEntity.
 */
package com.dorvolin.footytips.data.tipping.model;

import com.dorvolin.footytips.domain.tipping.entity.PromotionCampaignEntity;
import com.dorvolin.footytips.domain.tipping.entity.PromotionEntity;

public class PromotionModel implements PromotionEntity {

    private boolean available;
    private PromotionCampaignModel campaign;

    /**
     * The campaign is stored whatever the value of available.
     */
    public PromotionModel(boolean available, PromotionCampaignModel campaign) {
        this.available = available;
        this.campaign = campaign;
    }

    @Override
    public PromotionCampaignEntity getCampaign() {
        return campaign;
    }

    @Override
    public boolean isAvailable() {
        return available;
    }
}
