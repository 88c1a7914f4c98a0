/*
 * Info panel title and text, an auto-popup flag and a list of data-form assets.
 */
package com.dorvolin.footytips.domain.tipping.entity;

import java.util.List;

public interface CampaignInfoDataEntity {

    String getTitle();

    String getText();

    boolean isAutoPopup();

    List<AssetsDataEntity> getAssets();
}
