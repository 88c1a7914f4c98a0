/*
 * Holds one outcome id for the calculator.
 */
package com.dorvolin.footytips.data.tipping.model;

public class CalculatorTeamModel {

    public int outcomeId;

    public CalculatorTeamModel() {
    }

    /**
     * Package-private, so only code in this package builds it directly.
     */
    CalculatorTeamModel(int outcomeId) {
        this.outcomeId = outcomeId;
    }
}
