/*
 * A competitor in an event: id, names, home or away, type, ladder position, winner flag and score
 * detail.
 */
package com.dorvolin.footytips.data.tipping.model;

import entity.ScoreDetailEntity;

import com.dorvolin.footytips.data.model.ScoreDetailModel;
import com.dorvolin.footytips.domain.tipping.entity.CompetitorBasicEntity;

import com.google.gson.annotations.SerializedName;

public class CompetitorBasicModel implements CompetitorBasicEntity {

    /**
     * The id is read from either "teamId" or "competitorId", so both payload shapes fill it.
     */
    @SerializedName(value = "teamId", alternate = "competitorId")
    private int teamId;
    private String name;
    private String shortCode;
    private String homeAway;
    private String type;
    private boolean isWinner;
    private int ladderPosition;
    private ScoreDetailModel scoreDetail;

    public CompetitorBasicModel() {
    }

    /**
     * Sets only the id; every other field stays at its default, null, false or 0.
     */
    public CompetitorBasicModel(int teamId) {
        this.teamId = teamId;
    }

    @Override
    public String getHomeAway() {
        return homeAway;
    }

    @Override
    public int getId() {
        return teamId;
    }

    @Override
    public int getLadderPosition() {
        return ladderPosition;
    }

    @Override
    public String getName() {
        return name;
    }

    /**
     * Returns the ScoreDetailModel as its entity type; it is null when the JSON has no
     * scoreDetail.
     */
    @Override
    public ScoreDetailEntity getScore() {
        return scoreDetail;
    }

    @Override
    public String getShortCode() {
        return shortCode;
    }

    @Override
    public String getType() {
        return type;
    }

    /**
     * A primitive, so a missing flag reads as false, the same as a loss.
     */
    @Override
    public boolean isWinner() {
        return isWinner;
    }
}
