/*
 * Wraps each SettingsField in UpdateUserSettingModel, which keeps the selection as its original
 * string rather than a boolean.
 */
package com.dorvolin.footytips.data.model;

import model.SettingsField;

import java.util.ArrayList;
import java.util.List;

public class UpdateUserPreferencesModel {
    private List<UpdateUserSettingModel> preferences;

    public UpdateUserPreferencesModel(List<SettingsField> prefs) {
        // Null or empty input leaves preferences null, with no list created.
        if (prefs != null && !prefs.isEmpty()) {
            preferences = new ArrayList<>();
            for (SettingsField option : prefs) {
                // The conversion copies values straight through, so a null selection is kept
                // instead of throwing.
                preferences.add(new UpdateUserSettingModel(option));
            }
        }
    }
}
