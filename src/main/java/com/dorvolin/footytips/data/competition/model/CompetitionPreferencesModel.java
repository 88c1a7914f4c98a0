/*
 * Two boolean competition preferences with value equality. They say whether the admin may see the
 * user's email and whether the admin may edit.
 */
package com.dorvolin.footytips.data.competition.model;

import source.PreferencesSource;

public class CompetitionPreferencesModel implements PreferencesSource {
    /**
     * The field is named showAdminMyEmail but is read through isShowAdminEmail.
     */
    private boolean showAdminMyEmail;

    private boolean allowAdminEdit;

    /**
     * Leaves both flags false.
     */
    public CompetitionPreferencesModel() {

    }

    public CompetitionPreferencesModel(boolean isShowAdminEmail, boolean isAllowAdminEdit)
    {
        showAdminMyEmail = isShowAdminEmail;
        allowAdminEdit = isAllowAdminEdit;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass, so a subclass instance never equals a plain instance.
        if (o == null || getClass() != o.getClass()) return false;

        CompetitionPreferencesModel that = (CompetitionPreferencesModel) o;

        if (showAdminMyEmail != that.showAdminMyEmail) return false;
        return allowAdminEdit == that.allowAdminEdit;
    }

    @Override
    public int hashCode() {
        // Example values: both true gives 1*31+1 = 32, email only gives 31, edit only gives 1, and
        // neither gives 0.
        int result = (showAdminMyEmail ? 1 : 0);
        result = 31 * result + (allowAdminEdit ? 1 : 0);
        return result;
    }

    @Override
    public boolean isAllowAdminEdit() {
        return allowAdminEdit;
    }

    @Override
    public boolean isShowAdminEmail() {
        return showAdminMyEmail;
    }
}
