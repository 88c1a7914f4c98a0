/*
 * Points available and points per event for one round. All are ints defaulting to 0, with no
 * consistency check between them.
 */
package com.dorvolin.footytips.data.model;

import model.RoundScoring;

public class RoundScoringModel implements RoundScoring {
    private int pointsAvailable;
    private int pointsPerEvent;
    private int round;

    @Override
    public int getPointsAvailable() {
        return pointsAvailable;
    }

    @Override
    public int getPointsPerEvent() {
        return pointsPerEvent;
    }

    @Override
    public int getRound() {
        return round;
    }
}
