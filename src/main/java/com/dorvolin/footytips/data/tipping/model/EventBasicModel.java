/*
 * Holds the basic details of one event and exposes them read-only through EventBasicEntity:
 * schedule, status, period, venue, competitors, margin and the tipping flags. Every getter returns
 * its field as is, and some stored names differ from the interface names.
 */
package com.dorvolin.footytips.data.tipping.model;

import model.VenueEntity;

import com.dorvolin.footytips.data.model.MarginModel;
import com.dorvolin.footytips.data.model.VenueModel;
import com.dorvolin.footytips.domain.tipping.entity.CompetitorBasicEntity;
import com.dorvolin.footytips.domain.tipping.entity.EventBasicEntity;
import com.dorvolin.footytips.domain.tipping.entity.EventMargin;

import java.util.Date;
import java.util.List;

public class EventBasicModel implements EventBasicEntity {

    /**
     * Exposed as getId, not under its own name.
     */
    private int eventId;
    /**
     * Exposed as getStartTime.
     */
    private Date dateTime;
    private boolean hasFormGuide;
    /**
     * Exposed as getStatus.
     */
    private String eventStatus;
    private String eventPeriod;
    private String eventPeriodTime;
    private boolean marginRequired;
    private boolean allowDrawTip;
    private VenueModel venue;
    private List<CompetitorBasicModel> competitors;
    private String question;
    private String cancelledMessage;
    private MarginModel margin;
    private String matchCentre;
    /**
     * This is the only field that is protected rather than private, so subclasses and classes in
     * the same package can set it directly.
     */
    protected boolean hasVideos;

    @Override
    public String eventPeriod() {
        return eventPeriod;
    }

    @Override
    public String eventPeriodTime() {
        return eventPeriodTime;
    }

    @Override
    public String getCancelledMessage() {
        return cancelledMessage;
    }

    @Override
    public List<CompetitorBasicEntity> getCompetitors() {
        // The cast through List<?> hands back the same competitors list, viewed as
        // CompetitorBasicEntity, with no copy made. A null field gives a null result.
        return (List<CompetitorBasicEntity>) (List<?>) competitors;
    }

    @Override
    public int getId() {
        return eventId;
    }

    @Override
    public EventMargin getMargin() {
        // MarginModel is returned as an EventMargin, so it must implement that interface for this
        // to compile.
        return margin;
    }

    @Override
    public String getQuestion() {
        return question;
    }

    @Override
    public Date getStartTime() {
        return dateTime;
    }

    @Override
    public String getStatus() {
        return eventStatus;
    }

    @Override
    public VenueEntity getVenue() {
        // VenueModel is returned as VenueEntity, so it must implement that interface.
        return venue;
    }

    @Override
    public boolean hasFormGuide() {
        return hasFormGuide;
    }

    @Override
    public boolean hasVideos() {
        return hasVideos;
    }

    @Override
    public boolean isDrawTipAllowed() {
        return allowDrawTip;
    }

    @Override
    public boolean isMarginRequired() {
        return marginRequired;
    }

    @Override
    public String matchCentre() {
        return matchCentre;
    }

}
