/*
 * Declares an option id and a percentage reading.
 */
package com.dorvolin.footytips.data.tipping.model;

public interface CampaignTrendEntity {

    int getOptionId();

    float getPercentage();
}
