package models;

/**
 * The two competition preference toggles as the overview screen shows them.
 */
public class CompetitionPreferencesModel {
    private final boolean emailEnabled;
    private final boolean pushEnabled;

    public CompetitionPreferencesModel(boolean emailEnabled, boolean pushEnabled) {
        this.emailEnabled = emailEnabled;
        this.pushEnabled = pushEnabled;
    }

    public boolean isEmailEnabled() {
        return emailEnabled;
    }

    public boolean isPushEnabled() {
        return pushEnabled;
    }
}
