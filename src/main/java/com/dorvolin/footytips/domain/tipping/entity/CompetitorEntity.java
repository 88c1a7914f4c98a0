/*
 * Competitor with a flag URL and team stats but no home or away string, since events place it
 * through getHome and getAway.
 */
package com.dorvolin.footytips.domain.tipping.entity;

import model.CompetitionHasFeeBinding;
import model.Score;

public interface CompetitorEntity extends CompetitionHasFeeBinding {

    @Override
    int getId();

    String getName();

    String getShortCode();

    String getFlagUrl();

    String getType();

    TeamStatsEntity getStats();

    boolean isWinner();

    Score getScore();

    int getLadderPosition();
}
