/*
 * A bracket event with its position, a championship flag and where its winner and loser move to
 * next.
 */
package com.dorvolin.footytips.data.tipping.model;

import com.dorvolin.footytips.domain.tipping.entity.BracketEventBasicEntity;
import com.dorvolin.footytips.domain.tipping.entity.BracketFlowEntity;

public class BracketEventBasicModel extends EventBasicModel implements BracketEventBasicEntity {

    private int positionId;
    private boolean isChampionship;
    /**
     * Filled from the JSON key "eventFlow" and handed out by getFlow; it stays null when the key
     * is absent.
     */
    private BracketFlowModel eventFlow;

    @Override
    public BracketFlowEntity getFlow() {
        return eventFlow;
    }

    @Override
    public int getPositionId() {
        return positionId;
    }

    @Override
    public boolean hasVideos() {
        // hasVideos is not declared here, so it comes from EventBasicModel.
        return hasVideos;
    }

    @Override
    public boolean isChampionship() {
        return isChampionship;
    }
}
