/*
 * Display settings for a campaign: text, colours, terms link, explainer and image assets.
 */
package com.dorvolin.footytips.data.tipping.model;

import com.dorvolin.footytips.domain.tipping.entity.AssetsDataEntity;
import com.dorvolin.footytips.domain.tipping.entity.CampaignDisplayDataEntity;
import com.dorvolin.footytips.domain.tipping.entity.CampaignInfoDataEntity;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class CampaignDisplayModel implements CampaignDisplayDataEntity {

    private List<AssetsWrapper> assets;
    private String backgroundColour;
    private CampaignInfoModel explainer;
    private String subTitle;
    @SerializedName("subTitleColour")
    private String subTitleColor;
    /**
     * Accepts both "termsURL" and "termsUrl" from the server.
     */
    @SerializedName(value = "termsURL", alternate = "termsUrl")
    private String termsUrl;
    private String tipTrendsColour;
    private String title;
    @SerializedName("titleColour")
    private String titleColor;

    /**
     * Returns null when the JSON had no assets; otherwise a new list of each wrapper's app asset
     * with empty wrappers skipped, so three wrappers where one lacks app give two entries.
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
    public String getBackgroundColor() {
        return backgroundColour;
    }

    @Override
    public CampaignInfoDataEntity getInfo() {
        return explainer;
    }

    @Override
    public String getSubTitle() {
        return subTitle;
    }

    @Override
    public String getSubTitleColor() {
        return subTitleColor;
    }

    @Override
    public String getTermsUrl() {
        return termsUrl;
    }

    @Override
    public String getTipTrendsColour() {
        return tipTrendsColour;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getTitleColor() {
        return titleColor;
    }
}
