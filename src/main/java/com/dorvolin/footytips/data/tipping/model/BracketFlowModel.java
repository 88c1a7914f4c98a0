/*
 * Holds the winner and loser movements of one bracket event, each null when the JSON leaves it
 * out.
 */
package com.dorvolin.footytips.data.tipping.model;

import com.dorvolin.footytips.domain.tipping.entity.BracketFlowEntity;
import com.dorvolin.footytips.domain.tipping.entity.BracketMovementDataEntity;

public class BracketFlowModel implements BracketFlowEntity {

    private BracketMovementModel loser;
    private BracketMovementModel winner;

    @Override
    public BracketMovementDataEntity getLoser() {
        return loser;
    }

    @Override
    public BracketMovementDataEntity getWinner() {
        return winner;
    }
}
