/*
 * Named column whose LabelModel is exposed through the Label interface. The getters return the
 * stored objects unchanged.
 */
package com.dorvolin.footytips.data.model;

import model.Label;
import model.Column;

public class ColumnModel implements Column {
    private LabelModel label;
    private String name;

    @Override
    public Label getLabel() {
        return label;
    }

    @Override
    public String getName() {
        return name;
    }
}
