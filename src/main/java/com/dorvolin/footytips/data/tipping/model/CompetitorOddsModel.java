/*
 * Odds for one team with public fields: value, type, link and calculator outcome.
 */
package com.dorvolin.footytips.data.tipping.model;

import java.math.BigDecimal;

public class CompetitorOddsModel {

    public int teamId;

    public String type;

    public String url;

    /**
     * BigDecimal keeps the odds value exact.
     */
    public BigDecimal value;

    public CalculatorTeamModel calculator;
}
