/*
 * One selectable campaign option with its id, a label, a list of assets and its own String
 * targeting pairs.
 */
package com.dorvolin.footytips.domain.tipping.entity;

import model.CompetitionHasFeeBinding;

import java.util.List;
import java.util.Map;

public interface CampaignOptionDataEntity extends CompetitionHasFeeBinding {

    @Override
    int getId();

    String getLabel();

    List<AssetsDataEntity> getAssets();

    Map<String, String> getTargeting();
}
