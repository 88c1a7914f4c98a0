/*
 * Full event view built on EventBase. Home and away are narrowed to CompetitorEntity, and it adds
 * margin rules, draw permission with draw stats, period text, a venue, an odds display flag, an
 * optional sub-event id and a match centre string.
 */
package com.dorvolin.footytips.domain.tipping.entity;

import model.EventBase;
import model.Venue;

import java.util.Date;

public interface EventEntity extends EventBase {

    boolean isMarginRequired();

    EventMargin getMargin();

    String getQuestion();

    @Override
    CompetitorEntity getAway();

    @Override
    CompetitorEntity getHome();

    boolean hasFormGuide();

    boolean hasVideos();

    boolean isDrawTipAllowed();

    TeamStatsEntity getDrawStats();

    Date getStartTime();

    /**
     * Status is an int here, whereas EventBasicEntity gives it as a String.
     */
    @Override
    int getStatus();

    String getEventPeriod();

    String getEventPeriodTime();

    boolean displayOdds();

    String getCancelledMessage();

    Venue getVenue();

    @Override
    int getId();

    Integer getSubEventId();

    boolean getWatchOnESPN();

    String getMatchCentre();
}
