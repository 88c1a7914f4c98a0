/*
 * Immutable description of one promotion campaign: its id, active window, display text, wagering
 * flag and placement. It is set once in the constructor and exposed through
 * PromotionCampaignEntity.
 */
package com.dorvolin.footytips.data.tipping.model;

import com.dorvolin.footytips.domain.tipping.entity.PromotionCampaignEntity;
import com.dorvolin.footytips.domain.tipping.entity.PromotionDisplayEntity;

import java.util.Date;

public class PromotionCampaignModel implements PromotionCampaignEntity {

    private Integer campaignId;
    private Date startDateTime;
    private Date endDateTime;
    private PromotionDisplayModel display;
    /**
     * Returned as is. Nothing here checks it against the start and end times.
     */
    private boolean isWagering;
    private String placement;

    /**
     * Every argument is stored as passed, with no null or order checks. An end time before the
     * start time is kept unchanged.
     */
    public PromotionCampaignModel(Integer campaignId, Date startDateTime, Date endDateTime, PromotionDisplayModel display, boolean isWagering, String placement) {
        this.campaignId = campaignId;
        this.startDateTime = startDateTime;
        this.endDateTime = endDateTime;
        this.display = display;
        this.isWagering = isWagering;
        this.placement = placement;
    }

    @Override
    public Integer getCampaignId() {
        return campaignId;
    }

    @Override
    public PromotionDisplayEntity getDisplay() {
        return display;
    }

    @Override
    public Date getEndDateTime() {
        return endDateTime;
    }

    @Override
    public String getPlacement() {
        return placement;
    }

    @Override
    public Date getStartDateTime() {
        return startDateTime;
    }

    @Override
    public boolean isWagering() {
        return isWagering;
    }
}
