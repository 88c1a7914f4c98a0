/*
 * A campaign as read by Gson: id, placement, start and end times, display block, options, tip
 * trends and tracking data. Tracking comes from defaultTrackers, whose app and mobile parts give
 * the click URL and the targeting map. The option and trend lists are handed out through raw
 * casts, without copying.
 */
package com.dorvolin.footytips.data.tipping.model;

import com.dorvolin.footytips.domain.tipping.entity.CampaignDataEntity;
import com.dorvolin.footytips.domain.tipping.entity.CampaignDisplayDataEntity;
import com.dorvolin.footytips.domain.tipping.entity.CampaignOptionDataEntity;
import com.dorvolin.footytips.domain.tipping.entity.CampaignTrendDataEntity;

import java.util.Date;
import java.util.List;
import java.util.Map;

public class CampaignModel implements CampaignDataEntity {

    private CampaignDisplayModel display;
    private int campaignId;
    private TargetingWrapperWrapper defaultTrackers;
    private Date endDateTime;
    private boolean isPoweredBy;
    private boolean isWagering;
    private List<CampaignOptionModel> options;
    private String placement;
    private Date startDateTime;
    private List<CampaignTrendModel> tipTrends;

    /**
     * Prefers the app tracker's click URL and falls back to mobile; with app null and mobile
     * holding a URL, that URL is returned, and with both null it is null.
     */
    @Override
    public String getClickUrl() {
        if (defaultTrackers != null && defaultTrackers.app != null) {
            return defaultTrackers.app.clickURL;
        }
        if (defaultTrackers != null && defaultTrackers.mobile != null) {
            return defaultTrackers.mobile.clickURL;
        }
        return null;
    }

    @Override
    public CampaignDisplayDataEntity getDisplay() {
        return display;
    }

    @Override
    public Date getEndDateTime() {
        return endDateTime;
    }

    @Override
    public int getId() {
        return campaignId;
    }

    @Override
    public List<CampaignOptionDataEntity> getOptions() {
        return (List<CampaignOptionDataEntity>) (List) options;
    }

    @Override
    public String getPlacement() {
        return placement;
    }

    @Override
    public Date getStartDateTime() {
        return startDateTime;
    }

    /**
     * Unlike getClickUrl there is no mobile fallback, so a campaign with only mobile trackers has
     * null targeting.
     */
    @Override
    public Map<String, String> getTargeting() {
        if (defaultTrackers != null && defaultTrackers.app != null) {
            return defaultTrackers.app.targeting;
        }
        return null;
    }

    @Override
    public List<CampaignTrendDataEntity> getTipTrends() {
        return (List<CampaignTrendDataEntity>) (List) tipTrends;
    }

    /**
     * The primitive field is boxed on return, so this never gives null.
     */
    @Override
    public Boolean isPoweredBy() {
        return isPoweredBy;
    }

    @Override
    public Boolean isWagering() {
        return isWagering;
    }
}
