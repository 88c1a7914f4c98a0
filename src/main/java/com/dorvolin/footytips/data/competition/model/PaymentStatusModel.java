/*
 * Holds two lists of user ids, split into paid and unpaid, with plain getters and setters.
 */
package com.dorvolin.footytips.data.competition.model;

import java.util.List;

public class PaymentStatusModel {

    private List<Integer> paidUserIds;
    private List<Integer> unpaidUserIds;

    public List<Integer> getPaidUserIds() {
        return paidUserIds;
    }

    public List<Integer> getUnpaidUserIds() {
        return unpaidUserIds;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through the getter. A
     * null argument leaves the field null.
     */
    public void setPaidUserIds(List<Integer> paidUserIds) {
        this.paidUserIds = paidUserIds;
    }

    public void setUnpaidUserIds(List<Integer> unpaidUserIds) {
        this.unpaidUserIds = unpaidUserIds;
    }
}
