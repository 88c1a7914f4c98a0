/*
 * Holds the event and market ids for the calculator as public fields.
 */
package com.dorvolin.footytips.data.tipping.model;

public class CalculatorEventModel {

    public int eventId;
    public int marketId;

    /**
     * Gson needs this no-arg constructor; the two-argument one is package-private.
     */
    public CalculatorEventModel() {
    }

    CalculatorEventModel(int eventId, int marketId) {
        this.eventId = eventId;
        this.marketId = marketId;
    }
}
