/*
 * Wraps a CompetitionPreferencesModel and compares by it.
 */
package com.dorvolin.footytips.data.competition.model;

import source.PreferencesSource;

public class CompetitionSettingsModel  {
    private CompetitionPreferencesModel preferences;

    /**
     * Leaves preferences null, so getPreferences returns null.
     */
    public CompetitionSettingsModel()
    {

    }

    public PreferencesSource getPreferences() {
        return preferences;
    }

    public CompetitionSettingsModel(boolean isShowAdminEmail, boolean isAllowAdminEdit)
    {
        // Always creates a fresh preferences object from the two flags.
        preferences = new CompetitionPreferencesModel(isShowAdminEmail, isAllowAdminEdit);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CompetitionSettingsModel that = (CompetitionSettingsModel) o;

        // Null-safe. Two settings with null preferences are equal, and a null and a non-null one
        // are not.
        return preferences != null ? preferences.equals(that.preferences) : that.preferences == null;
    }

    @Override
    public int hashCode() {
        // A null preferences field hashes to 0.
        return preferences != null ? preferences.hashCode() : 0;
    }
}
