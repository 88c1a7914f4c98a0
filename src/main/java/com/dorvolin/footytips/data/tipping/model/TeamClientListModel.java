/*
 * Competitor list with shared odds info for TeamClientListEntity. competitors is a public field,
 * while odds is private and reached only through getOddsInfo.
 */
package com.dorvolin.footytips.data.tipping.model;

import com.dorvolin.footytips.domain.tipping.entity.OddsInfoDataEntity;
import com.dorvolin.footytips.domain.tipping.entity.TeamClientEntity;
import com.dorvolin.footytips.domain.tipping.entity.TeamClientListEntity;

import java.util.List;

public class TeamClientListModel implements TeamClientListEntity {

    public List<TeamClientModel> competitors;
    private OddsInfoModel odds;

    @Override
    public List<TeamClientEntity> getCompetitors() {
        return (List<TeamClientEntity>) (List<? extends TeamClientEntity>) competitors;
    }

    @Override
    public OddsInfoDataEntity getOddsInfo() {
        return odds;
    }
}
