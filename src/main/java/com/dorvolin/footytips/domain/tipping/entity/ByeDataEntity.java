/*
 * Id, name and short code for one bye entry.
 */
package com.dorvolin.footytips.domain.tipping.entity;

import model.CompetitionHasFeeBinding;

public interface ByeDataEntity extends CompetitionHasFeeBinding {

    @Override
    int getId();

    String getName();

    String getShortCode();
}
