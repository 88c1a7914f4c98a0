/*
 * Promotion campaign with a boxed campaign id, a placement, start and end dates, display info and
 * a primitive wagering flag.
 */
package com.dorvolin.footytips.domain.tipping.entity;

import java.util.Date;

public interface PromotionCampaignEntity {

    Integer getCampaignId();

    String getPlacement();

    Date getStartDateTime();

    Date getEndDateTime();

    PromotionDisplayEntity getDisplay();

    boolean isWagering();
}
