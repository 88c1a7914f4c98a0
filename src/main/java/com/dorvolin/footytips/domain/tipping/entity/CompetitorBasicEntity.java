/*
 * Competitor inside a basic event: its side as a home or away String, name, short code, type,
 * winner flag, score and ladder position.
 */
package com.dorvolin.footytips.domain.tipping.entity;

import model.CompetitionHasFeeBinding;
import model.Score;

public interface CompetitorBasicEntity extends CompetitionHasFeeBinding {

    @Override
    int getId();

    String getHomeAway();

    String getName();

    String getShortCode();

    String getType();

    boolean isWinner();

    Score getScore();

    int getLadderPosition();
}
