/*
 * Full and short wording of the round term, returned unchanged. It has the same shape as
 * LabelModel but does not derive from it.
 */
package com.dorvolin.footytips.data.model;

import model.RoundTerm;

public class RoundTermModel implements RoundTerm {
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
