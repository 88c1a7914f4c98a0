/*
 * Explainer content for a campaign: title, text, assets and whether it pops up on its own.
 */
package com.dorvolin.footytips.data.tipping.model;

import com.dorvolin.footytips.domain.tipping.entity.AssetsDataEntity;
import com.dorvolin.footytips.domain.tipping.entity.CampaignInfoDataEntity;

import java.util.ArrayList;
import java.util.List;

public class CampaignInfoModel implements CampaignInfoDataEntity {

    private List<AssetsWrapper> assets;
    /**
     * Reads as false when the JSON has no autoPopup.
     */
    private boolean autoPopup;
    private String text;
    private String title;

    /**
     * Same flattening as in CampaignDisplayModel: null stays null and wrappers without an app
     * asset are dropped.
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
    public String getText() {
        return text;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public boolean isAutoPopup() {
        return autoPopup;
    }
}
