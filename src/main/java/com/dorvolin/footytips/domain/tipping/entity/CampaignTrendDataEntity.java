/*
 * A float percentage attached to one campaign option id.
 */
package com.dorvolin.footytips.domain.tipping.entity;

public interface CampaignTrendDataEntity {

    int getOptionId();

    float getPercentage();
}
