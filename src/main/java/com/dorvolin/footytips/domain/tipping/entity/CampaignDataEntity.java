/*
 * Campaign data with its placement, options, display settings, a click URL, a start and end date
 * window, String targeting pairs and trend percentages for each option.
 */
package com.dorvolin.footytips.domain.tipping.entity;

import model.CompetitionHasFeeBinding;

import java.util.Date;
import java.util.List;
import java.util.Map;

public interface CampaignDataEntity extends CompetitionHasFeeBinding {

    @Override
    int getId();

    String getPlacement();

    List<CampaignOptionDataEntity> getOptions();

    CampaignDisplayDataEntity getDisplay();

    String getClickUrl();

    Date getStartDateTime();

    Date getEndDateTime();

    Map<String, String> getTargeting();

    List<CampaignTrendDataEntity> getTipTrends();

    /**
     * Both flags here are boxed Boolean values, so they may be null and unboxing them without a
     * check can throw.
     */
    Boolean isPoweredBy();

    Boolean isWagering();
}
