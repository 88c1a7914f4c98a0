package models;

import androidx.annotation.Nullable;

/** A request to join a competition, with its entry code when one is needed. */
public class JoinCompetitionModel {
    private final int competitionId;
    @Nullable
    private final String entryCode;

    public JoinCompetitionModel(int competitionId) {
        this(competitionId, null);
    }

    public JoinCompetitionModel(int competitionId, @Nullable String entryCode) {
        this.competitionId = competitionId;
        this.entryCode = entryCode;
    }

    public int getCompetitionId() {
        return competitionId;
    }

    @Nullable
    public String getEntryCode() {
        return entryCode;
    }
}
