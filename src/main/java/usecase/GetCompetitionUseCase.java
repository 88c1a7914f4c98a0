package usecase;

import javax.inject.Inject;

import callback.GetCompetitionCallback;

/** Loads one competition, picked by its id or its slug. */
public class GetCompetitionUseCase extends SingleRequest {
    private final CompetitionApi api;

    @Inject
    public GetCompetitionUseCase(CompetitionApi api) {
        this.api = api;
    }

    public void execute(GetCompetitionCallback callback, Object competition) {
        run(api.getCompetition(String.valueOf(competition)), callback);
    }
}
