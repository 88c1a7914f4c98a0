/*
 * Copies name, selected and type from a SettingsField into final fields, keeping selected as the
 * raw string.
 */
package com.dorvolin.footytips.data.model;

import model.SettingsField;

public class UpdateUserSettingModel {
    private final String name;
    private final String selected;
    private final String type;

    /**
     * A null pref throws NullPointerException on the first getter call.
     */
    public UpdateUserSettingModel(SettingsField pref) {
        name = pref.getName();
        selected = pref.getSelected();
        type = pref.getType();
    }
}
