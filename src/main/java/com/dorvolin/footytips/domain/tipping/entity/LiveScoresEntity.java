/*
 * Live score snapshot for one event id: period label, period seconds, an int progress percent, and
 * home and away scores.
 */
package com.dorvolin.footytips.domain.tipping.entity;

import model.CompetitionHasFeeBinding;
import model.Score;

public interface LiveScoresEntity extends CompetitionHasFeeBinding {

    @Override
    int getId();

    int getPeriodSeconds();

    String getPeriod();

    int getProgressPercent();

    Score getHomeScore();

    Score getAwayScore();
}
