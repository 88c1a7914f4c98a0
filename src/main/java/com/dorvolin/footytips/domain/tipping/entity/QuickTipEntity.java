/*
 * Read-only quick-tip options: availability, method names, optional default margin and campaign.
 */
package com.dorvolin.footytips.domain.tipping.entity;

public interface QuickTipEntity {
    boolean isAvailable();

    String[] getMethods();

    Integer getDefaultMargin();

    CampaignDataEntity getCampaign();
}
