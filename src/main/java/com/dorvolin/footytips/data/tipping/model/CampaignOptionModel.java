/*
 * A selectable campaign option with a label, image assets and its own targeting.
 */
package com.dorvolin.footytips.data.tipping.model;

import com.dorvolin.footytips.domain.tipping.entity.AssetsDataEntity;
import com.dorvolin.footytips.domain.tipping.entity.CampaignOptionDataEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CampaignOptionModel implements CampaignOptionDataEntity {

    private List<AssetsWrapper> assets;
    private String label;
    private int optionId;
    private TargetingWrapperWrapper trackers;

    /**
     * Gives null when there were no assets and otherwise only wrappers that have an app asset.
     */
    @Override
    public List<AssetsDataEntity> getAssets() {
        List<AssetsDataEntity> list = new ArrayList<>();
        if (assets == null) {
            return null;
        }
        for (AssetsWrapper wrapper : assets) {
            if (wrapper.app != null) {
                list.add(wrapper.app);
            }
        }
        return list;
    }

    @Override
    public int getId() {
        return optionId;
    }

    @Override
    public String getLabel() {
        return label;
    }

    /**
     * Reads only the app tracker, so it is null when trackers or trackers.app is missing.
     */
    @Override
    public Map<String, String> getTargeting() {
        if (trackers != null && trackers.app != null) {
            return trackers.app.targeting;
        }
        return null;
    }
}
