/*
 * A promotion opt-in record: date-time and name as strings, and a nullable campaign id.
 */
package com.dorvolin.footytips.domain.tipping.entity;

public interface UserPromotionEntity {
    String getOptInDateTime();

    String getOptInName();

    Integer getCampaignId();
}
