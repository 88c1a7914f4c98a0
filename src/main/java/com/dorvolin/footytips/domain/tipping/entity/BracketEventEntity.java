/*
 * Full bracket event built on EventBase. It narrows home and away to CompetitorEntity and adds
 * winner and loser progression targets, a position id, a championship flag and an optional boxed
 * sub-event id.
 */
package com.dorvolin.footytips.domain.tipping.entity;

import model.EventBase;

public interface BracketEventEntity extends EventBase {

    boolean isMarginRequired();

    @Override
    int getStatus();

    @Override
    CompetitorEntity getHome();

    @Override
    CompetitorEntity getAway();

    boolean displayOdds();

    BracketMovementEntity getWinnerProgression();

    BracketMovementEntity getLoserProgression();

    boolean isChampionship();

    int getPositionId();

    @Override
    int getId();

    Integer getSubEventId();
}
