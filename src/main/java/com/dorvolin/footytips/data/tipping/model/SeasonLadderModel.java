/*
 * A ladder within a season, holding an id, a display name and a game type, exposed through
 * Lombok-generated getters.
 */
package com.dorvolin.footytips.data.tipping.model;

import com.dorvolin.footytips.domain.tipping.entity.SeasonEntity;

import lombok.Getter;

@Getter
public class SeasonLadderModel implements SeasonEntity.LadderDataEntity {
    private int ladderId;
    private String ladderDisplayName;
    private String gameType;
}
