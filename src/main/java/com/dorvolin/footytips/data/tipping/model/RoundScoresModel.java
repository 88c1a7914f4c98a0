package com.dorvolin.footytips.data.tipping.model;

import com.dorvolin.footytips.domain.tipping.entity.RoundScoresEntity;

import jg.c_2;

/**
 * Both scores are plain ints, so an unset value reads as 0 rather than null.
 */
public class RoundScoresModel implements RoundScoresEntity {

    @c_2(value = "roundScore", alternate = "currentStreak")
    private int roundScore;
    @c_2(value = "totalScore", alternate = "longestStreak")
    private int totalScore;

    @Override
    public int getRoundScore() {
        return roundScore;
    }

    @Override
    public int getTotalScore() {
        return totalScore;
    }

}
