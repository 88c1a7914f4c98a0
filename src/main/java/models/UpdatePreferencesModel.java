/*
 * Carries one competition id with both preference values. Both are needed to build it, so changing
 * one toggle still takes the current value of the other.
 */
package models;

/**
 * A request to save both preference toggles of a competition.
 */
public class UpdatePreferencesModel {
    private final int competitionId;
    private final boolean emailEnabled;
    private final boolean pushEnabled;

    public UpdatePreferencesModel(int competitionId, boolean emailEnabled, boolean pushEnabled) {
        this.competitionId = competitionId;
        this.emailEnabled = emailEnabled;
        this.pushEnabled = pushEnabled;
    }

    public int getCompetitionId() {
        return competitionId;
    }

    public boolean isEmailEnabled() {
        return emailEnabled;
    }

    public boolean isPushEnabled() {
        return pushEnabled;
    }
}
