/*
 * A SubmitTipModel that also carries a tip margin, fixed at construction alongside the event and
 * team ids.
 */
package com.dorvolin.footytips.data.tipping.model;

public class TippingTipModel extends SubmitTipModel {

    private final int tipMargin;

    public TippingTipModel(int eventId, int teamId, int tipMargin) {
        super(eventId, teamId);
        this.tipMargin = tipMargin;
    }

    public int getTipMargin() {
        return tipMargin;
    }
}
