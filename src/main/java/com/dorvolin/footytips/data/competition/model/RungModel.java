/*
 * One rung of a ladder: a user with a rank, a movement, a round score, a total score and the
 * user's tips, exposed through RungSource. Both scores use the LadderScoreModel type and are read
 * as ScoreSource.
 */
package com.dorvolin.footytips.data.competition.model;

import model.UserSource;

import com.dorvolin.footytips.data.model.TipModel;
import com.dorvolin.footytips.data.model.UserDisplayModel;
import com.dorvolin.footytips.domain.tipping.entity.TipDataEntity;

import java.util.List;

import com.google.gson.annotations.SerializedName;

import entity.ScoreSource;
import entity.RungSource;

public class RungModel implements RungSource {

    private String movement;
    private int rank;

    /**
     * When reading, Gson fills this field from the JSON key "round" or the alternate "current",
     * and it writes the field back as "round". getRoundScore returns it.
     */
    @SerializedName(alternate = "current", value = "round")
    private LadderScoreModel round;

    private List<TipModel> tips;

    /**
     * Read from "total" or its alternate "longest", and written as "total". getTotalScore returns
     * it.
     */
    @SerializedName(alternate = "longest", value = "total")
    private LadderScoreModel total;

    private UserDisplayModel user;

    @Override
    public String getMovement() {
        return movement;
    }

    @Override
    public int getRank() {
        return rank;
    }

    @Override
    public ScoreSource getRoundScore() {
        return round;
    }

    @Override
    public List<TipDataEntity> getTips() {
        // The TipModel list is retyped as a TipDataEntity list through a raw cast, without
        // copying.
        return (List) tips;
    }

    @Override
    public ScoreSource getTotalScore() {
        return total;
    }

    @Override
    public UserSource getUser() {
        return user;
    }
}
