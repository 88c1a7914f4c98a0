/*
 * Read-only record of one competition standing for the dashboard. Each getter returns a private
 * field unchanged. No code here assigns the fields, so they keep their zero, false or null
 * defaults until something outside the class fills them.
 */
package com.dorvolin.footytips.data.dashboard.model;

import model.Image;

import com.dorvolin.footytips.data.model.ImageModel;

import dashboard.CompetitionRank;

public class CompetitionRankModel implements CompetitionRank {
    private int competitionId;
    private String competitionName;
    private ImageModel image;
    private int ladderId;
    private String ladderTitle;
    /**
     * maxRank, movementSteps and rank are boxed, so they can be null; callers must check before
     * unboxing.
     */
    private Integer maxRank;
    private String movement;
    private Integer movementSteps;
    private Integer rank;
    private boolean siteLadder;

    /**
     * Returns competitionId, not ladderId; the two ids are separate fields and must not be
     * swapped.
     */
    @Override
    public int getId() {
        return competitionId;
    }

    @Override
    public Image getImage() {
        return image;
    }

    @Override
    public int getLadderId() {
        return ladderId;
    }

    @Override
    public String getLadderTitle() {
        return ladderTitle;
    }

    @Override
    public Integer getMaxRank() {
        return maxRank;
    }

    public String getMovement() {
        return movement;
    }

    @Override
    public Integer getMovementSteps() {
        return movementSteps;
    }

    @Override
    public String getName() {
        return competitionName;
    }

    @Override
    public Integer getRank() {
        return rank;
    }

    @Override
    public boolean isSiteLadder() {
        return siteLadder;
    }
}
