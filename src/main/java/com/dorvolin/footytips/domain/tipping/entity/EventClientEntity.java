/*
 * Client-side extras for one event: an optional boxed sub-event id, a list of team stats and a
 * boolean watch flag.
 */
package com.dorvolin.footytips.domain.tipping.entity;

import model.CompetitionHasFeeBinding;

import java.util.List;

public interface EventClientEntity extends CompetitionHasFeeBinding {

    @Override
    int getId();

    Integer getSubEventId();

    List<TeamStatsEntity> getTeamStats();

    boolean getWatchOnESPN();
}
