/*
 * Two integer scores for a user: the round score and a total score.
 */
package com.dorvolin.footytips.domain.tipping.entity;

public interface RoundScoresEntity {
    int getRoundScore();

    int getTotalScore();
}
