/*
 * Campaign option holding one AssetsEntity rather than the list used by CampaignOptionDataEntity.
 */
package com.dorvolin.footytips.domain.tipping.entity;

import model.CompetitionHasFeeBinding;

import java.util.Map;

public interface CampaignOptionEntity extends CompetitionHasFeeBinding {

    @Override
    int getId();

    String getLabel();

    AssetsEntity getAssets();

    Map<String, String> getTargeting();
}
