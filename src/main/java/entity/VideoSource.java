/*
 * One video's metadata: its CMS id, title, description, duration, poster, thumbnail, sport id and
 * expiry time.
 */
package entity;

import java.util.Date;

public interface VideoSource {
    String getCMSVideoId();

    String getDescription();

    int getDuration();

    Date getExpiryDateTime();

    String getPoster();

    int getSportId();

    String getThumbnail();

    String getTitle();
}
