/*
 * Holds a pair of scores. Gson also accepts the streak key names for them, so the same model can
 * read a round-score payload or a streak payload.
 */
package com.dorvolin.footytips.data.tipping.model;

import com.dorvolin.footytips.domain.tipping.entity.RoundScoresEntity;

import com.google.gson.annotations.SerializedName;

public class RoundScoresModel implements RoundScoresEntity {

    /**
     * Gson fills this field from "roundScore" or "currentStreak", and totalScore from "totalScore"
     * or "longestStreak".
     */
    @SerializedName(value = "roundScore", alternate = "currentStreak")
    private int roundScore;
    @SerializedName(value = "totalScore", alternate = "longestStreak")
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
