/*
 * Full and short text for a label; RoundLabelModel extends it to add a round number.
 */
package com.dorvolin.footytips.data.model;

import model.Label;

public class LabelModel implements Label {
    private String fullLabel;
    private String shortLabel;

    @Override
    public String getFullLabel() {
        return fullLabel;
    }

    @Override
    public String getShortLabel() {
        return shortLabel;
    }
}
