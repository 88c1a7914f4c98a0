package suggestion;

/**
 * The signed-in user leaving a competition.
 */
public class LeaveCompetitionRequest {
    public final int competitionId;

    public LeaveCompetitionRequest(int competitionId) {
        this.competitionId = competitionId;
    }
}
