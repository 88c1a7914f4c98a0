/*
 * Availability flag paired with the promotion campaign it refers to.
 */
package com.dorvolin.footytips.domain.tipping.entity;

public interface PromotionEntity {
    boolean isAvailable();

    PromotionCampaignEntity getCampaign();
}
