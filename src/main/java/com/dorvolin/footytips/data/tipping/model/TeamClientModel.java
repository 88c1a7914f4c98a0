/*
 * One competitor with its id, type and odds list for TeamClientEntity; getId exposes the
 * competitorId field.
 */
package com.dorvolin.footytips.data.tipping.model;

import com.dorvolin.footytips.domain.tipping.entity.OddsDataEntity;
import com.dorvolin.footytips.domain.tipping.entity.TeamClientEntity;

import java.util.List;

public class TeamClientModel implements TeamClientEntity {
    private int competitorId;
    private List<OddsModel> odds;
    private String type;

    @Override
    public int getId() {
        return competitorId;
    }

    @Override
    public List<OddsDataEntity> getOdds() {
        return (List<OddsDataEntity>) (List<? extends OddsDataEntity>) odds;
    }

    @Override
    public String getType() {
        return type;
    }
}
