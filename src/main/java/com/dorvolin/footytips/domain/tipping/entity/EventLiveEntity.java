/*
 * Live state of one event: a period label, period seconds and the competitors with their scores.
 */
package com.dorvolin.footytips.domain.tipping.entity;

import model.CompetitionHasFeeBinding;

import java.util.List;

public interface EventLiveEntity extends CompetitionHasFeeBinding {

    @Override
    int getId();

    String getPeriod();

    int getPeriodSeconds();

    List<CompetitorBasicEntity> getCompetitors();
}
