package m6;

import androidx.annotation.Nullable;

/** Request to join a competition, with its password when it has one. */
public class JoinRequest {
    private final int competitionId;
    @Nullable
    private final String password;

    public JoinRequest(int competitionId, @Nullable String password) {
        this.competitionId = competitionId;
        this.password = password;
    }

    public int getCompetitionId() {
        return competitionId;
    }

    @Nullable
    public String getPassword() {
        return password;
    }
}
