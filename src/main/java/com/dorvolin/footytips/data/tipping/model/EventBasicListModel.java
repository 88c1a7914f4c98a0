/*
 * Holds the events and byes lists and exposes them through EventBasicListEntity. Each getter
 * returns its stored list, retyped to the entity interface.
 */
package com.dorvolin.footytips.data.tipping.model;

import com.dorvolin.footytips.domain.tipping.entity.ByeDataEntity;
import com.dorvolin.footytips.domain.tipping.entity.EventBasicEntity;
import com.dorvolin.footytips.domain.tipping.entity.EventBasicListEntity;

import java.util.List;

public class EventBasicListModel implements EventBasicListEntity {

    private List<EventBasicModel> events;
    private List<ByeModel> byes;

    @Override
    public List<ByeDataEntity> getByes() {
        // The double cast through List<?> retypes this same list object without copying it, so a
        // change made through the returned list is a change to this model's field.
        return (List<ByeDataEntity>) (List<?>) byes;
    }

    @Override
    public List<EventBasicEntity> getEvents() {
        return (List<EventBasicEntity>) (List<?>) events;
    }

}
