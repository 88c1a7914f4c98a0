/*
 * Extends the event, class and market ids held by TippingTipModel with two team ids, all fixed at
 * construction.
 */
package com.dorvolin.footytips.data.tipping.model;

public class BracketTipModel extends TippingTipModel {

    private final int teamId1;
    private final int teamId2;

    /**
     * The first three ids are passed up to TippingTipModel in the order event, class, market.
     */
    public BracketTipModel(int eventId, int classId, int teamId1, int teamId2, int marketId) {
        super(eventId, classId, marketId);
        this.teamId1 = teamId1;
        this.teamId2 = teamId2;
    }

    public int getTeamId1() {
        return teamId1;
    }

    public int getTeamId2() {
        return teamId2;
    }
}
