/*
 * One placed tip: when and by whom, round and event, the chosen outcome and margin, and the
 * nullable result margin and correctness. It also carries the team ids, event status, odds,
 * competitors, a name and points.
 */
package com.dorvolin.footytips.domain.tipping.entity;

import model.Competitor;
import model.UserSource;

import java.util.Date;

public interface TipDataEntity {

    Date getDatePlaced();

    int getRound();

    int getEventId();

    Integer getMarginResult();

    int getMargin();

    UserSource getPlacedBy();

    Boolean isCorrect();

    int getOutcome();

    Integer getTeamId();

    Integer getTeamId1();

    Integer getTeamId2();

    String getEventStatus();

    float getOdds();

    Competitor[] getCompetitors();

    String getName();

    int getPoints();
}
