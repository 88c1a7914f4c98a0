/*
 * Video metadata read through Lombok-generated getters. The CMSVideoId field yields
 * getCMSVideoId(), and the tags array is returned itself, not a copy.
 */
package com.dorvolin.footytips.data.tipping.model;

import com.dorvolin.footytips.domain.tipping.entity.EventFormDataEntity;

import java.util.Date;

import lombok.Getter;

@Getter
public class VideoDataModel implements EventFormDataEntity.VideoDataEntity {
    private Date expiryDateTime;
    private String CMSVideoId;
    private String title;
    private String description;
    private Integer duration;
    private String videoId;
    private String thumbnail;
    private String poster;
    private Integer eventId;
    private Integer sportId;
    private String[] tags;
}
