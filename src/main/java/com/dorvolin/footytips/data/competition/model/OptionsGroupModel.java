/*
 * A scoring option group with a label, a value and a default flag. It also holds two option lists:
 * string options for what the group applies to, and integer options for the modifier. All of these
 * are exposed through ScoringOption.
 */
package com.dorvolin.footytips.data.competition.model;

import model.OptionItem;
import model.ScoringOption;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class OptionsGroupModel implements ScoringOption {

    private List<OptionModel<String>> applyTo;

    /**
     * Gson maps the JSON key "default" onto this field because the word is reserved in Java.
     */
    @SerializedName("default")
    private boolean isDefault;

    private String label;

    private List<OptionModel<Integer>> modifier;
    private String value;

    @Override
    public List<OptionItem<String>> getApplyToOptions() {
        // Raw casts here and in getModifierOptions retype the stored lists as OptionItem lists
        // without copying them. Either getter returns null if its list was never set.
        return (List) applyTo;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public List<OptionItem<Integer>> getModifierOptions() {
        return (List) modifier;
    }

    @Override
    public boolean isDefault() {
        return isDefault;
    }

    @Override
    public String getValue() {
        return value;
    }
}
