/*
 * Result for one competitor in a head-to-head record; score, points and goals are Integer objects
 * and may be null.
 */
package com.dorvolin.footytips.domain.tipping.entity;

import model.CompetitionHasFeeBinding;

public interface CompetitorResultEntity extends CompetitionHasFeeBinding {

    @Override
    int getId();

    boolean isWinner();

    Integer getScore();

    Integer getPoints();

    Integer getGoals();
}
