/*
 * Bye entry with id, name and short code, plus a flag URL that ByeDataEntity lacks.
 */
package com.dorvolin.footytips.domain.tipping.entity;

import model.CompetitionHasFeeBinding;

public interface ByeEntity extends CompetitionHasFeeBinding {

    @Override
    int getId();

    String getName();

    String getShortCode();

    String getFlagUrl();
}
