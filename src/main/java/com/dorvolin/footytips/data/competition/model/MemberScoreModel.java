/*
 * One member's score for one round, holding the round number, the round score and a nullable
 * adjusted score, read through MemberScoreSource.
 */
package com.dorvolin.footytips.data.competition.model;

import entity.MemberScoreSource;

public class MemberScoreModel implements MemberScoreSource {

    /**
     * Nullable, unlike roundScore, so a missing adjustment can be told apart from an adjustment of
     * 0.
     */
    private Integer adjustedScore;
    private int round;
    private int roundScore;

    @Override
    public Integer getAdjustedScore() {
        return adjustedScore;
    }

    @Override
    public int getRound() {
        return round;
    }

    @Override
    public int getRoundScore() {
        return roundScore;
    }
}
