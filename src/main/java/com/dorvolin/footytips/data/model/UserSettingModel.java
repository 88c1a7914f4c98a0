/*
 * Settings entry that turns the selected string of a SettingsField into a boolean.
 */
package com.dorvolin.footytips.data.model;

import model.SettingsField;

public class UserSettingModel {
    private final String name;
    private final boolean selected;
    private final String type;

    public UserSettingModel(SettingsField pref) {
        this.name = pref.getName();
        // Only the exact string "true" gives true, so "TRUE" or "yes" give false, and a null
        // selection throws NullPointerException.
        this.selected = pref.getSelected().equals("true");
        this.type = pref.getType();
    }
}
