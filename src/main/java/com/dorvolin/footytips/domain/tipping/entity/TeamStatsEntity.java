/*
 * Per-team tipping statistics: tip percentage as a float, BigDecimal odds with their type and a
 * betting URL, and nullable outcome, market and event ids.
 */
package com.dorvolin.footytips.domain.tipping.entity;

import model.CompetitionHasFeeBinding;

import java.math.BigDecimal;

public interface TeamStatsEntity extends CompetitionHasFeeBinding {

    @Override
    int getId();

    float getTipPercentage();

    BigDecimal getOdds();

    String getOddsType();

    String getBettingUrl();

    Integer getOutcomeId();

    Integer getMarketId();

    Integer getEventId();
}
