/*
 * Passes the competition id to CompetitionApi.deleteCompetition, then hands the resulting request
 * and the DeleteCompetitionCallback to SingleRequest.run.
 */
package usecase;

import javax.inject.Inject;

import callback.DeleteCompetitionCallback;

/** Deletes a competition (its admin only). */
public class DeleteCompetitionUseCase extends SingleRequest {
    private final CompetitionApi api;

    @Inject
    public DeleteCompetitionUseCase(CompetitionApi api) {
        this.api = api;
    }

    public void execute(DeleteCompetitionCallback callback, int competitionId) {
        run(api.deleteCompetition(competitionId), callback);
    }
}
