/*
 * Pairs a competitor list with a single odds-info object.
 */
package com.dorvolin.footytips.domain.tipping.entity;

import java.util.List;

public interface TeamClientListEntity {
    List<TeamClientEntity> getCompetitors();
    OddsInfoDataEntity getOddsInfo();
}
