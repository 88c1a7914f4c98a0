/*
 * Bracket score totals, where round scores come as an Integer-to-Integer map instead of a list of
 * entries.
 */
package com.dorvolin.footytips.domain.tipping.entity;

import java.util.Map;

public interface BracketScoresEntity {

    Map<Integer, Integer> getRoundScores();

    Integer getTotalScore();

    Integer getMargin();

    Integer getSiteRankingPercentage();
}
