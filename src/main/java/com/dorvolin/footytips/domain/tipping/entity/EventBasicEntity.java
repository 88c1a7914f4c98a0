/*
 * Lightweight event view: start time, basic venue, status, period text, form-guide and video
 * flags, margin rules, an optional cancellation message, a question, a match centre string, and
 * competitors as a list where each carries its own home or away side.
 */
package com.dorvolin.footytips.domain.tipping.entity;

import model.BasicVenue;
import model.CompetitionHasFeeBinding;

import java.util.Date;
import java.util.List;

public interface EventBasicEntity extends CompetitionHasFeeBinding {

    @Override
    int getId();

    Date getStartTime();

    BasicVenue getVenue();

    /**
     * Status is a String here, while EventEntity reports it as an int.
     */
    String getStatus();

    String eventPeriod();

    String eventPeriodTime();

    boolean hasFormGuide();

    boolean hasVideos();

    boolean isDrawTipAllowed();

    EventMargin getMargin();

    String getCancelledMessage();

    String getQuestion();

    List<CompetitorBasicEntity> getCompetitors();

    boolean isMarginRequired();

    String matchCentre();

}
