/*
 * Processed form for an event, with win streaks as integer lists and head-to-heads split into
 * separate home and away results.
 */
package com.dorvolin.footytips.domain.tipping.entity;

import model.CompetitionHasFeeBinding;

import java.util.List;

public interface EventFormEntity extends CompetitionHasFeeBinding {
    /**
     * Result codes from 0 to 4, with UNKNOWN as 0. As interface fields they are implicitly public
     * static final, so implementers and callers share one set.
     */
    int UNKNOWN = 0;
    int WIN = 1;
    int DRAW = 2;
    int LOSS = 3;
    int BYE = 4;

    @Override
    int getId();

    List<Integer> getHomeWinStreak();

    List<Integer> getAwayWinStreak();

    List<HeadToHeadEntity> getHeadToHeads();

    List<EventFormDataEntity.VideoDataEntity> getVideos();
}
