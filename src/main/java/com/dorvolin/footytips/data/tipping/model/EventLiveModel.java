/*
 * Holds a live snapshot of one event: its period, the seconds in that period and its competitors.
 * It exposes these unchanged through EventLiveEntity.
 */
package com.dorvolin.footytips.data.tipping.model;

import com.dorvolin.footytips.domain.tipping.entity.CompetitorBasicEntity;
import com.dorvolin.footytips.domain.tipping.entity.EventLiveEntity;

import java.util.List;

public class EventLiveModel implements EventLiveEntity {

    private int eventId;
    /**
     * A whole number of seconds, returned as is by getPeriodSeconds.
     */
    private int periodSeconds;
    private String period;
    private List<CompetitorBasicModel> competitors;

    @Override
    public List<CompetitorBasicEntity> getCompetitors() {
        return (List<CompetitorBasicEntity>) (List<?>) competitors;
    }

    @Override
    public int getId() {
        return eventId;
    }

    @Override
    public String getPeriod() {
        return period;
    }

    @Override
    public int getPeriodSeconds() {
        return periodSeconds;
    }

}
