/*
 * Per-team tip and odds figures built in code rather than bound from data. The constructor fixes
 * the team id, the setters fill the rest, and the values are read back through TeamStatsEntity.
 * Fields never set stay null, or 0 for tipPercentage.
 */
package com.dorvolin.footytips.data.tipping.model;

import com.dorvolin.footytips.domain.tipping.entity.TeamStatsEntity;

import java.math.BigDecimal;

public class TeamStatsModel implements TeamStatsEntity {

    /**
     * The only final field, fixed at construction.
     */
    private final int teamId;
    private float tipPercentage;
    private BigDecimal odds;
    private String oddsType;
    private String bettingUrl;
    /**
     * eventId, marketId and outcomeId are boxed so that an unset id reads null instead of 0.
     */
    private Integer eventId;
    private Integer marketId;
    private Integer outcomeId;

    public TeamStatsModel(int teamId) {
        this.teamId = teamId;
    }

    @Override
    public String getBettingUrl() {
        return bettingUrl;
    }

    @Override
    public Integer getEventId() {
        return eventId;
    }

    @Override
    public int getId() {
        return teamId;
    }

    @Override
    public Integer getMarketId() {
        return marketId;
    }

    @Override
    public BigDecimal getOdds() {
        return odds;
    }

    @Override
    public String getOddsType() {
        return oddsType;
    }

    @Override
    public Integer getOutcomeId() {
        return outcomeId;
    }

    @Override
    public float getTipPercentage() {
        return tipPercentage;
    }

    public void setBettingUrl(String bettingUrl) {
        this.bettingUrl = bettingUrl;
    }

    public void setEventId(Integer eventId) {
        this.eventId = eventId;
    }

    public void setMarketId(Integer marketId) {
        this.marketId = marketId;
    }

    /**
     * The odds value and odds type are only written together, by this one setter, so they always
     * come from the same call.
     */
    public void setOdds(BigDecimal odds, String oddsType) {
        this.odds = odds;
        this.oddsType = oddsType;
    }

    public void setOutcomeId(Integer outcomeId) {
        this.outcomeId = outcomeId;
    }

    public void setTipPercentage(float tipPercentage) {
        this.tipPercentage = tipPercentage;
    }

}
