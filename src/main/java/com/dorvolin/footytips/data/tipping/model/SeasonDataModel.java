/*
 * One season with its id, name, ladders and active flag; Lombok generates the getters, including
 * isActive() for the boolean field.
 */
package com.dorvolin.footytips.data.tipping.model;

import com.dorvolin.footytips.domain.tipping.entity.SeasonEntity;

import java.util.Collections;
import java.util.List;

import lombok.Getter;

@Getter
public class SeasonDataModel implements SeasonEntity.SeasonDataEntity {
    private int seasonId;
    private String seasonName;
    private List<SeasonLadderModel> ladders;
    private boolean isActive;

    @Override
    public List<SeasonEntity.LadderDataEntity> getLadders() {
        return ladders != null ? (List<SeasonEntity.LadderDataEntity>) (List<? extends SeasonEntity.LadderDataEntity>) ladders : Collections.<SeasonEntity.LadderDataEntity>emptyList();
    }

}
