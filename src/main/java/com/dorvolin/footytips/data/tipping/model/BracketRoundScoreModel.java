/*
 * One round number and its score; both read as 0 when missing from the JSON.
 */
package com.dorvolin.footytips.data.tipping.model;

import com.dorvolin.footytips.domain.tipping.entity.BracketRoundScoreEntity;

public class BracketRoundScoreModel implements BracketRoundScoreEntity {

    private int round;
    private int score;

    @Override
    public int getRound() {
        return round;
    }

    @Override
    public int getScore() {
        return score;
    }
}
