/*
 * Carries the same tip getters as TipDataEntity with one addition, getFlagUrl. isCorrect returns a
 * Boolean, so it can be null, as can the margin result and the team ids.
 */
package com.dorvolin.footytips.domain.tipping.entity;

import model.Competitor;
import model.UserSource;

import java.util.Date;

public interface TipEntity {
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

    String getFlagUrl();
}
