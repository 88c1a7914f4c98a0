/*
 * Holds the winner and loser movement data for one bracket event.
 */
package com.dorvolin.footytips.domain.tipping.entity;

public interface BracketFlowEntity {

    BracketMovementDataEntity getWinner();

    BracketMovementDataEntity getLoser();
}
