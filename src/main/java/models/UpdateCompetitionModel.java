package models;

import androidx.annotation.Nullable;

/**
 * An edit of one competition's details. Only the fields set are sent; the others stay null and
 * are left unchanged on the server.
 */
public class UpdateCompetitionModel {
    private final transient int competitionId;
    @Nullable
    public String description;
    @Nullable
    public String phone;
    @Nullable
    public String email;
    @Nullable
    public String name;
    @Nullable
    public String entryCode;

    public UpdateCompetitionModel(int competitionId) {
        this.competitionId = competitionId;
    }

    public int getCompetitionId() {
        return competitionId;
    }
}
