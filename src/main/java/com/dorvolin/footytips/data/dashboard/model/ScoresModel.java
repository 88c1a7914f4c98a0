/*
 * Three round scores, whose Gson annotations let either of two JSON key names fill the same field.
 */
package com.dorvolin.footytips.data.dashboard.model;

import com.google.gson.annotations.SerializedName;

import dashboard.CompetitionAdminModel;

public class ScoresModel implements CompetitionAdminModel {

    /**
     * No annotation here, so Gson matches this field only by its own name, previous.
     */
    private int previous;

    /**
     * Gson fills this from the key roundScore or from the alternate key currentStreak, so one
     * class reads both payload shapes.
     */
    @SerializedName(value="roundScore", alternate = {"currentStreak"})
    private int roundScore;

    /**
     * Likewise filled from total or from the alternate key longestStreak.
     */
    @SerializedName(value="total", alternate = {"longestStreak"})
    private int total;

    @Override
    public int getPreviousRoundScore() {
        return previous;
    }

    @Override
    public int getRoundScore() {
        return roundScore;
    }

    @Override
    public int getTotalScore() {
        return total;
    }
}
