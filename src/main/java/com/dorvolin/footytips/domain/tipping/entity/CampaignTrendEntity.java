/*
 * Option id with a float percentage, in the same shape as CampaignTrendDataEntity.
 */
package com.dorvolin.footytips.domain.tipping.entity;

public interface CampaignTrendEntity {

    int getOptionId();

    float getPercentage();
}
