/*
 * Display settings for a campaign with every colour as a String, plus a terms URL, an info panel
 * and a list of assets.
 */
package com.dorvolin.footytips.domain.tipping.entity;

import java.util.List;

public interface CampaignDisplayDataEntity {

    String getTitle();

    String getTitleColor();

    String getSubTitle();

    String getSubTitleColor();

    String getTipTrendsColour();

    String getTermsUrl();

    String getBackgroundColor();

    CampaignInfoDataEntity getInfo();

    List<AssetsDataEntity> getAssets();
}
