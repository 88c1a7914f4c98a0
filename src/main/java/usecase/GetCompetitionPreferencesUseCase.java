package usecase;

import com.dorvolin.footytips.data.competition.model.CompetitionSettingsModel;

import javax.inject.Inject;

import io.reactivex.observers.DisposableSingleObserver;

/**
 * Loads a competition's settings off the main thread; the answer arrives on the main thread. One
 * request at a time: isIdle is false while one runs.
 */
public class GetCompetitionPreferencesUseCase extends SingleRequest {
    private final CompetitionSettingsApi api;

    @Inject
    public GetCompetitionPreferencesUseCase(CompetitionSettingsApi api) {
        this.api = api;
    }

    public void execute(DisposableSingleObserver<CompetitionSettingsModel> observer, int competitionId) {
        run(api.getSettings(competitionId), observer);
    }
}
