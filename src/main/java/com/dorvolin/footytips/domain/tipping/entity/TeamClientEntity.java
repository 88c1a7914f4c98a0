/*
 * A competitor with a type string and an odds list, with getId redeclared from
 * CompetitionHasFeeBinding.
 */
package com.dorvolin.footytips.domain.tipping.entity;

import model.CompetitionHasFeeBinding;

import java.util.List;

public interface TeamClientEntity extends CompetitionHasFeeBinding {
    @Override
    int getId();

    String getType();

    List<OddsDataEntity> getOdds();
}
