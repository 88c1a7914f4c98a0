/*
 * Bracket scoring summary: margin, total, site ranking percentage and per-round scores.
 */
package com.dorvolin.footytips.data.tipping.model;

import com.dorvolin.footytips.domain.tipping.entity.BracketRoundScoreEntity;
import com.dorvolin.footytips.domain.tipping.entity.BracketScoresDataEntity;

import java.util.List;

public class BracketScoresModel implements BracketScoresDataEntity {

    /**
     * The boxed Integer fields stay null when absent, so callers can tell "not scored" apart from
     * a real 0.
     */
    private Integer margin;
    private List<BracketRoundScoreModel> roundScores;
    private Integer siteRankingPercentage;
    private Integer totalScore;

    @Override
    public Integer getMargin() {
        return margin;
    }

    @Override
    public List<BracketRoundScoreEntity> getRoundScores() {
        // The cast hands out the parsed list itself, not a copy; it is null when the key is
        // absent.
        return (List<BracketRoundScoreEntity>) (List) roundScores;
    }

    @Override
    public Integer getSiteRankingPercentage() {
        return siteRankingPercentage;
    }

    @Override
    public Integer getTotalScore() {
        return totalScore;
    }
}
