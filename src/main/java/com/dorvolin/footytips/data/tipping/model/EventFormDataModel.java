/*
 * Holds the form-guide data for one event (competitor form, videos and past head-to-head meetings)
 * and exposes it through EventFormDataEntity. Each list is returned as the same object, retyped to
 * its entity interface.
 */
package com.dorvolin.footytips.data.tipping.model;

import com.dorvolin.footytips.domain.tipping.entity.CompetitorFormEntity;
import com.dorvolin.footytips.domain.tipping.entity.EventFormDataEntity;
import com.dorvolin.footytips.domain.tipping.entity.HeadToHeadDataEntity;

import java.util.List;

public class EventFormDataModel implements EventFormDataEntity {

    private int eventId;
    private List<CompetitorFormModel> competitors;
    private List<VideoDataModel> videos;
    /**
     * Exposed as getHeadToHeads.
     */
    private List<HeadToHeadDataModel> headToHead;

    @Override
    public List<CompetitorFormEntity> getCompetitors() {
        return (List<CompetitorFormEntity>) (List<?>) competitors;
    }

    @Override
    public List<HeadToHeadDataEntity> getHeadToHeads() {
        return (List<HeadToHeadDataEntity>) (List<?>) headToHead;
    }

    @Override
    public int getId() {
        return eventId;
    }

    @Override
    public List<VideoDataEntity> getVideos() {
        // The cast through List<?> retypes the same videos list without copying it.
        return (List<VideoDataEntity>) (List<?>) videos;
    }
}
