/*
 * Per-league round summary whose getters return fields unchanged. Several getters are named
 * differently from their fields: getId reads leagueId, getPreviousRoundCount reads
 * previousRoundEvents and getRoundCount reads roundEvents.
 */
package com.dorvolin.footytips.data.dashboard.model;

import java.util.Date;
import java.util.List;

import dashboard.LeagueSummary;

public class LeagueSummaryModel implements LeagueSummary {
    private int currentRound;
    private int eventsCompleted;
    private boolean hasFlags;
    private int leagueId;
    private Integer maxRank;
    private int previousRoundEvents;
    private List<Integer> roundEventIds;
    private int roundEvents;
    private Date roundStartDateTime;
    private String slug;
    /**
     * tippersRemaining, totalEvents and maxRank are boxed and may be null when absent, unlike the
     * primitive counters beside them, which read 0.
     */
    private Integer tippersRemaining;
    private Integer totalEvents;

    @Override
    public int getCurrentRound() {
        return currentRound;
    }

    @Override
    public int getEventsCompleted() {
        return eventsCompleted;
    }

    @Override
    public int getId() {
        return leagueId;
    }

    @Override
    public Integer getMaxRank() {
        return maxRank;
    }

    @Override
    public int getPreviousRoundCount() {
        return previousRoundEvents;
    }

    @Override
    public int getRoundCount() {
        return roundEvents;
    }

    @Override
    public List<Integer> getRoundEventIds() {
        return roundEventIds;
    }

    /**
     * Boxes the same roundEvents value that getRoundCount returns, so the two always agree and
     * this never returns null.
     */
    @Override
    public Integer getRoundEvents() {
        return Integer.valueOf(roundEvents);
    }

    @Override
    public Date getRoundStartTime() {
        return roundStartDateTime;
    }

    @Override
    public String getSlug() {
        return slug;
    }

    @Override
    public Integer getTippersRemaining() {
        return tippersRemaining;
    }

    @Override
    public Integer getTotalEvents() {
        return totalEvents;
    }

    /**
     * Boxes the primitive flag, so the result is never null even though the Boolean return type
     * allows it.
     */
    @Override
    public Boolean hasFlags() {
        return Boolean.valueOf(hasFlags);
    }
}
