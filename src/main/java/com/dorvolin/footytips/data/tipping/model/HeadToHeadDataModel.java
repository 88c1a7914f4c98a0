/*
 * Holds one past meeting, identified by season, round and short and full round titles, with its
 * competitor results. It exposes them through HeadToHeadDataEntity.
 */
package com.dorvolin.footytips.data.tipping.model;

import com.dorvolin.footytips.domain.tipping.entity.CompetitorResultEntity;
import com.dorvolin.footytips.domain.tipping.entity.HeadToHeadDataEntity;

import java.util.List;

public class HeadToHeadDataModel implements HeadToHeadDataEntity {

    private int season;
    private int round;
    private String roundTitleShort;
    private String roundTitleFull;
    /**
     * getCompetitors returns this same list, viewed as CompetitorResultEntity through a cast via
     * List<?>.
     */
    private List<CompetitorResultModel> competitors;

    @Override
    public List<CompetitorResultEntity> getCompetitors() {
        return (List<CompetitorResultEntity>) (List<?>) competitors;
    }

    @Override
    public int getRound() {
        return round;
    }

    @Override
    public String getRoundTitleFull() {
        return roundTitleFull;
    }

    @Override
    public String getRoundTitleShort() {
        return roundTitleShort;
    }

    @Override
    public int getSeason() {
        return season;
    }

}
