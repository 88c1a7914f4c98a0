/*
 * One round number paired with its score, listed by BracketScoresDataEntity.
 */
package com.dorvolin.footytips.domain.tipping.entity;

public interface BracketRoundScoreEntity {

    int getRound();

    int getScore();
}
