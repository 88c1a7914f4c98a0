/*
 * A competitor's result: id, winner flag and optional score, points and goals.
 */
package com.dorvolin.footytips.data.tipping.model;

import com.dorvolin.footytips.domain.tipping.entity.CompetitorResultEntity;

public class CompetitorResultModel implements CompetitorResultEntity {

    private int teamId;
    private boolean isWinner;
    /**
     * Boxed so that missing values stay null rather than reading as 0.
     */
    private Integer score;
    private Integer points;
    private Integer goals;

    @Override
    public Integer getGoals() {
        return goals;
    }

    @Override
    public int getId() {
        return teamId;
    }

    @Override
    public Integer getPoints() {
        return points;
    }

    @Override
    public Integer getScore() {
        return score;
    }

    @Override
    public boolean isWinner() {
        return isWinner;
    }
}
