/*
 * Lists seasons, each with an id, a name, an active flag and its ladders. A ladder carries an id,
 * a display name and a game-type string, and the nested interfaces are these element types.
 */
package com.dorvolin.footytips.domain.tipping.entity;

import java.util.List;

public interface SeasonEntity {

    List<SeasonDataEntity> getSeasons();

    interface SeasonDataEntity {
        int getSeasonId();

        String getSeasonName();

        boolean isActive();

        List<LadderDataEntity> getLadders();
    }

    interface LadderDataEntity {
        int getLadderId();
        String getLadderDisplayName();
        String getGameType();
    }
}
