/*
 * A tip submission that adds a points stake, odds and a fixed client id to the event and team ids
 * it passes to SubmitTipModel.
 */
package com.dorvolin.footytips.data.tipping.model;

import config.ClientConstants;

public class FlexiTipModel extends SubmitTipModel {

    private int points;
    /**
     * The field is named odd while its accessors say odds, so anything that reads fields by name
     * sees odd.
     */
    private float odd;
    /**
     * Fixed at construction from ClientConstants.CLIENT_ID and never changed.
     */
    private final int clientId = ClientConstants.CLIENT_ID;

    public FlexiTipModel(int eventId, int teamId) {
        super(eventId, teamId);
    }

    public int getClientId() {
        return clientId;
    }

    public float getOdds() {
        return odd;
    }

    public int getPoints() {
        return points;
    }

    public void setOdds(float odds) {
        this.odd = odds;
    }

    public void setPoints(int points) {
        this.points = points;
    }
}
