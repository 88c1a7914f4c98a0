/*
 * Wraps the season list for SeasonEntity.
 */
package com.dorvolin.footytips.data.tipping.model;

import com.dorvolin.footytips.domain.tipping.entity.SeasonEntity;

import java.util.List;

public class SeasonModel implements SeasonEntity {
    private List<SeasonDataModel> seasons;

    @Override
    public List<SeasonEntity.SeasonDataEntity> getSeasons() {
        return (List<SeasonEntity.SeasonDataEntity>) (List<? extends SeasonEntity.SeasonDataEntity>) seasons;
    }
}
