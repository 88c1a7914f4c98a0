/*
 * Holds one score record for a ladder entry and exposes it through ScoreSource: a raw score, a
 * nullable adjusted score and margin, adjustment notes and a blind flag. It declares no
 * constructor or setters, so its fields keep their defaults unless they are set reflectively.
 */
package com.dorvolin.footytips.data.competition.model;

import java.util.List;

import entity.ScoreSource;

public class LadderScoreModel implements ScoreSource {

    /**
     * Integer rather than int, so a missing value stays null instead of becoming 0. The primitive
     * score below defaults to 0.
     */
    private Integer adjustedScore;
    private List<String> adjustments;
    private boolean isBlind;
    private Integer margin;
    private int score;

    @Override
    public Integer getAdjustedScore() {
        return adjustedScore;
    }

    @Override
    public List<String> getAdjustments() {
        return adjustments;
    }

    @Override
    public Integer getMargin() {
        return margin;
    }

    @Override
    public int getScore() {
        return score;
    }

    @Override
    public boolean isBlind() {
        return isBlind;
    }
}
