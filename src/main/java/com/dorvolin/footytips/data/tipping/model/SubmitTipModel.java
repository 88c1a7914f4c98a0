/*
 * An immutable pick of one team for one event, used as the per-tip entry in a SubmitTipsModel
 * request; TippingTipModel extends it with a margin.
 */
package com.dorvolin.footytips.data.tipping.model;

public class SubmitTipModel {

    private final int eventId;
    private final int teamId;

    public SubmitTipModel(int eventId, int teamId) {
        this.eventId = eventId;
        this.teamId = teamId;
    }

    public int getEventId() {
        return eventId;
    }

    public int getTeamId() {
        return teamId;
    }
}
