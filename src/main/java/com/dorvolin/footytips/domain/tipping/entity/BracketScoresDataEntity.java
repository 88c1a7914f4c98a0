/*
 * Bracket score totals, where per-round scores come as a list of round and score entries.
 */
package com.dorvolin.footytips.domain.tipping.entity;

import java.util.List;

public interface BracketScoresDataEntity {

    Integer getTotalScore();

    Integer getMargin();

    Integer getSiteRankingPercentage();

    List<BracketRoundScoreEntity> getRoundScores();
}
