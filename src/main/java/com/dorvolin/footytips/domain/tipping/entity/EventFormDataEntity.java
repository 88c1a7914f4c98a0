/*
 * Raw form data for one event: competitor form entries, head-to-head records and videos. The
 * nested video type is also used by EventFormEntity.
 */
package com.dorvolin.footytips.domain.tipping.entity;

import model.CompetitionHasFeeBinding;

import java.util.Date;
import java.util.List;

public interface EventFormDataEntity extends CompetitionHasFeeBinding {

    @Override
    int getId();

    List<CompetitorFormEntity> getCompetitors();

    List<HeadToHeadDataEntity> getHeadToHeads();

    List<VideoDataEntity> getVideos();

    /**
     * Video metadata in which eventId, sportId and duration are Integer objects that may be null,
     * and tags come as an array.
     */
    interface VideoDataEntity {

        Integer getEventId();

        Integer getSportId();

        String getTitle();

        String getDescription();

        String getVideoId();

        String[] getTags();

        String getCMSVideoId();

        String getThumbnail();

        String getPoster();

        Integer getDuration();

        Date getExpiryDateTime();
    }
}
