/*
 * Full and short text inherited from LabelModel, plus the round this label names.
 */
package com.dorvolin.footytips.data.model;

import model.RoundLabel;

public class RoundLabelModel extends LabelModel implements RoundLabel {
    private int round;

    @Override
    public int getRound() {
        return round;
    }
}
