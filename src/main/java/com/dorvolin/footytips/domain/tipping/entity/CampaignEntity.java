/*
 * Campaign view with colours as Integer, a single AssetsEntity instead of a list, trend items,
 * options, targeting and a lock flag that CampaignDataEntity does not have.
 */
package com.dorvolin.footytips.domain.tipping.entity;

import model.CompetitionHasFeeBinding;

import java.util.List;
import java.util.Map;

import trend.CampaignTrendItem;

public interface CampaignEntity extends CompetitionHasFeeBinding {

    @Override
    int getId();

    String getTitle();

    String getSubTitle();

    Integer getBackgroundColor();

    Integer getTipTrendsColour();

    Integer getTitleColor();

    Integer getSubTitleColor();

    /**
     * Boxed Boolean, so it may be null and callers must check it before unboxing.
     */
    Boolean isWagering();

    String getTermsUrl();

    String getClickURL();

    boolean isLocked();

    CampaignInfoEntity getInfo();

    AssetsEntity getAssets();

    List<CampaignTrendItem> getCampaignTrends();

    List<CampaignOptionEntity> getOptions();

    Map<String, String> getTargeting();

}
