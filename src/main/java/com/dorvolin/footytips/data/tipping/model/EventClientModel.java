/*
 * Holds one event's client-side data (competitors, tip trends, odds and an ESPN flag).
 * getTeamStats merges these into one TeamStatsModel per competitor, in competitor order.
 */
package com.dorvolin.footytips.data.tipping.model;

import com.dorvolin.footytips.domain.tipping.entity.EventClientEntity;
import com.dorvolin.footytips.domain.tipping.entity.TeamStatsEntity;

import java.util.ArrayList;
import java.util.List;

public class EventClientModel implements EventClientEntity {

    private int eventId;
    /**
     * Left package-private, as odds is, so classes in the same package can reach them directly.
     */
    List<CompetitorBasicModel> competitors;
    private List<TeamTipTrendModel> tipTrends;
    private boolean watchOnESPN;
    OddsWrapperModel odds;

    @Override
    public int getId() {
        return eventId;
    }

    @Override
    public Integer getSubEventId() {
        // The sub-event id comes from the odds calculator. It is null when either odds or its
        // calculator is missing.
        if (odds != null && odds.calculator != null) {
            return odds.calculator.eventId;
        }
        return null;
    }

    /**
     * Convert raw model data to TeamStatsEntity for EventClientEntity.getTeamStats()
     */
    @Override
    public List<TeamStatsEntity> getTeamStats() {

        // competitors must be non-null, because its size sets the capacity. An empty competitors
        // list gives an empty result.
        List<TeamStatsEntity> teamStatsList = new ArrayList<TeamStatsEntity>(competitors.size());
        for (CompetitorBasicModel competitor : competitors) {
            int teamId = competitor.getId();
            TeamStatsModel teamStats = new TeamStatsModel(teamId);

            if (tipTrends != null) {
                for (TeamTipTrendModel tipTrend : tipTrends) {
                    // The first trend with a matching teamId sets the percentage, and later
                    // matches are ignored. A team with no trend keeps the model's default
                    // percentage.
                    if (tipTrend.teamId == teamId) {
                        teamStats.setTipPercentage(tipTrend.percentage);
                        break;
                    }
                }
            }

            if (odds != null) {
                long now = System.currentTimeMillis();
                // expiryDateTime takes priority. expiry is read only when expiryDateTime is null,
                // so at least one of the two must be set.
                long expiry = odds.expiryDateTime != null ? odds.expiryDateTime.getTime() : odds.expiry.getTime();

                // Odds are attached only while they are still valid. If the expiry is 5000 ms
                // after now they are applied; at or after the expiry the team gets only its tip
                // percentage.
                if (now < expiry) {
                    // parse teams to find which one matches
                    CalculatorEventModel calculator = odds.calculator;
                    // There is no break in this loop, so if several entries share a teamId, each
                    // one overwrites the previous, and the last match wins.
                    for (CompetitorOddsModel competitorOdds : odds.competitors) {
                        if (competitorOdds.teamId == teamId) {
                            teamStats.setOdds(competitorOdds.value, competitorOdds.type);
                            teamStats.setBettingUrl(competitorOdds.url);

                            if (competitorOdds.calculator != null) {
                                teamStats.setOutcomeId(competitorOdds.calculator.outcomeId);
                            }

                            // The market and event ids come from the event-level calculator. An
                            // outcome id is set only when this competitor's own calculator exists.
                            if (calculator != null) {
                                teamStats.setMarketId(calculator.marketId);
                                teamStats.setEventId(calculator.eventId);
                            }
                        }
                    }
                }
            }
            teamStatsList.add(teamStats);
        }

        return teamStatsList;
    }

    @Override
    public boolean getWatchOnESPN() {
        return watchOnESPN;
    }

}
