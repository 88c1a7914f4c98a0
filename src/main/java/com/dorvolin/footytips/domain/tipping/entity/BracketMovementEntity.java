/*
 * Target event position, with the side given as a boolean instead of a String.
 */
package com.dorvolin.footytips.domain.tipping.entity;

public interface BracketMovementEntity {

    int getEventPositionId();

    boolean isHome();
}
