/*
 * A labelled option value of any type T, flagged as default or not, and read through OptionItem.
 */
package com.dorvolin.footytips.data.competition.model;

import model.OptionItem;

import com.google.gson.annotations.SerializedName;

public class OptionModel<T> implements OptionItem {

    private String label;
    private T value;

    /**
     * The JSON key is "default", which is a Java reserved word, so Gson maps it onto isDefault
     * here.
     */
    @SerializedName("default")
    private boolean isDefault;

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public T getValue() {
        return value;
    }

    @Override
    public boolean isDefault() {
        return isDefault;
    }
}
