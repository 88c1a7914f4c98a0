/*
 * Pairs an event position id with a homeAway string; they default to 0 and null when absent.
 */
package com.dorvolin.footytips.data.tipping.model;

import com.dorvolin.footytips.domain.tipping.entity.BracketMovementDataEntity;

public class BracketMovementModel implements BracketMovementDataEntity {

    private int eventPositionId;
    private String homeAway;

    @Override
    public int getEventPositionId() {
        return eventPositionId;
    }

    @Override
    public String getHomeAway() {
        return homeAway;
    }
}
