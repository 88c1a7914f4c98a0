/*
 * Remaining points and tips in TipDataEntity form, without an event id.
 */
package com.dorvolin.footytips.domain.tipping.entity;

import java.util.List;

public interface FlexiTipsResponseEntity {

    int getPointsRemaining();

    List<TipDataEntity> getTips();
}
