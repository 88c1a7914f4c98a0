/*
 * Tips for one event together with a count of remaining points.
 */
package com.dorvolin.footytips.domain.tipping.entity;

import java.util.List;

public interface FlexiTipsEntity {

    int getEventId();

    int getPointsRemaining();

    List<TipEntity> getTips();
}
