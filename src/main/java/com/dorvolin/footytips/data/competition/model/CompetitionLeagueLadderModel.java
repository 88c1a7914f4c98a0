/*
 * One league ladder entry with ladder id and title, rank, maximum rank, movement and movement
 * steps. All are boxed Integers with no default, so each getter can return null when a value was
 * never set.
 */
package com.dorvolin.footytips.data.competition.model;

import model.LadderEntrySource;

public class CompetitionLeagueLadderModel implements LadderEntrySource {
    private Integer ladderId;
    private String ladderTitle;
    private Integer rank;
    private Integer maxRank;
    private Integer movement;
    private Integer movementSteps;

    @Override
    public Integer getLadderId() {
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

    @Override
    public Integer getMovement() {
        return movement;
    }

    @Override
    public Integer getMovementSteps() {
        return movementSteps;
    }

    @Override
    public Integer getRank() {
        return rank;
    }
}
