/*
 * An event's id, its status code, and its home and away competitors.
 */
package model;

import com.dorvolin.footytips.domain.tipping.entity.CompetitorEntity;

public interface EventBase {
    int getStatus();

    CompetitorEntity getHome();

    CompetitorEntity getAway();

    int getId();
}
