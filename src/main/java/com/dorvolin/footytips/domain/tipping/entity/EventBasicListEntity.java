/*
 * A list of basic events alongside a list of byes.
 */
package com.dorvolin.footytips.domain.tipping.entity;

import java.util.List;

public interface EventBasicListEntity {

    List<EventBasicEntity> getEvents();

    List<ByeDataEntity> getByes();
}
