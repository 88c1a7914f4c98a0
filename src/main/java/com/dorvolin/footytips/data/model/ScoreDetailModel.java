/*
 * Score breakdown in which goals, penalties and points are boxed and may be null, while total is a
 * primitive that reads 0 if unset. Nothing here derives total from the other parts.
 */
package com.dorvolin.footytips.data.model;

import model.ScoreDetail;

public class ScoreDetailModel implements ScoreDetail {
    private Integer goals;
    private Integer penalties;
    private Integer points;
    private int total;

    @Override
    public Integer getGoals() {
        return goals;
    }

    @Override
    public Integer getPenalties() {
        return penalties;
    }

    @Override
    public Integer getPoints() {
        return points;
    }

    @Override
    public int getTotal() {
        return total;
    }
}
