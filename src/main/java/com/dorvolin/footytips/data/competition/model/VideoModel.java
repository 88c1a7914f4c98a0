/*
 * A video entry holding ids, text, poster and thumbnail images, a duration, a sport, an optional
 * event and an expiry time, read through VideoSource. All of its fields are public, so code can
 * read or change them without going through the getters.
 */
package com.dorvolin.footytips.data.competition.model;

import java.util.Date;

import entity.VideoSource;

public class VideoModel implements VideoSource {

    public String CMSVideoId;
    public String description;
    public int duration;
    /**
     * Integer, so a video with no event keeps null. The other numeric fields are primitives that
     * default to 0.
     */
    public Integer eventId;
    /**
     * java.util.Date is mutable, and getExpiryDateTime hands out this same object.
     */
    public Date expiryDateTime;
    public String poster;
    public int sportId;
    public String thumbnail;
    public String title;
    public String videoId;

    @Override
    public String getCMSVideoId() {
        return CMSVideoId;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public int getDuration() {
        return duration;
    }

    public Integer getEventId() {
        return eventId;
    }

    @Override
    public Date getExpiryDateTime() {
        return expiryDateTime;
    }

    @Override
    public String getPoster() {
        return poster;
    }

    @Override
    public int getSportId() {
        return sportId;
    }

    @Override
    public String getThumbnail() {
        return thumbnail;
    }

    @Override
    public String getTitle() {
        return title;
    }

    public String getVideoId() {
        return videoId;
    }
}
