/*
 * Target event position, with the side given as a home or away String.
 */
package com.dorvolin.footytips.domain.tipping.entity;

public interface BracketMovementDataEntity {

    String getHomeAway();

    int getEventPositionId();
}
