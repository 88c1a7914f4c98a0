/*
 * Info panel with a single assets view instead of the list in CampaignInfoDataEntity.
 */
package com.dorvolin.footytips.domain.tipping.entity;

public interface CampaignInfoEntity {

    String getTitle();

    String getText();

    boolean isAutoPopup();

    AssetsEntity getAssets();
}
