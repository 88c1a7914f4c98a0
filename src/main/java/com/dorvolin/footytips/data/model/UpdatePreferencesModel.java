/*
 * Turns a list of SettingsField into UserSettingModel entries for a preferences update.
 */
package com.dorvolin.footytips.data.model;

import model.SettingsField;

import java.util.ArrayList;
import java.util.List;

public class UpdatePreferencesModel {
    private List<UserSettingModel> preferences;

    public UpdatePreferencesModel(List<SettingsField> prefs) {
        // Null or empty input leaves preferences null rather than an empty list.
        if (prefs != null && !prefs.isEmpty()) {
            preferences = new ArrayList<>();
            for (SettingsField option : prefs) {
                // Each conversion calls getSelected().equals, so a field with a null selection
                // throws NullPointerException here.
                preferences.add(new UserSettingModel(option));
            }
        }
    }
}
