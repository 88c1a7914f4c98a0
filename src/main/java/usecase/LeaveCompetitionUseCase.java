/*
 * Passes the competition id to UserCompetitionsApi.leave, then hands the resulting request and the
 * LeaveCompetitionCallback to SingleRequest.run.
 */
package usecase;

import javax.inject.Inject;

import callback.LeaveCompetitionCallback;

/** Takes the signed-in user out of a competition. */
public class LeaveCompetitionUseCase extends SingleRequest {
    private final UserCompetitionsApi api;

    @Inject
    public LeaveCompetitionUseCase(UserCompetitionsApi api) {
        this.api = api;
    }

    public void execute(LeaveCompetitionCallback callback, int competitionId) {
        run(api.leave(competitionId), callback);
    }
}
