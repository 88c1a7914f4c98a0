/*
 * Holds a round number and the ids of that round's events, exposed through BracketFormatEntity.
 */
package com.dorvolin.footytips.data.tipping.model;

import com.dorvolin.footytips.domain.tipping.entity.BracketFormatEntity;

import java.util.List;

public class EventRoundModel implements BracketFormatEntity {

    private int round;
    private List<Integer> roundEventIds;

    @Override
    public List<Integer> getEventIds() {
        // Returns the stored list itself, so callers share it.
        return roundEventIds;
    }

    @Override
    public int getRound() {
        return round;
    }
}
