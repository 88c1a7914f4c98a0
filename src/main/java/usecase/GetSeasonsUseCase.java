/*
 * Validates the params and then sends CompetitionApi.getSeasons through SingleRequest.run, so the
 * SeasonCallback gets a SeasonEntity or an error.
 */
package usecase;

import androidx.annotation.Nullable;

import com.dorvolin.footytips.domain.tipping.entity.SeasonEntity;

import javax.inject.Inject;

import callback.SeasonCallback;
import common.SeasonParams;

/** Loads a league's seasons; without params the request is failed rather than sent. */
public class GetSeasonsUseCase extends SingleRequest {
    private final CompetitionApi api;

    @Inject
    public GetSeasonsUseCase(CompetitionApi api) {
        this.api = api;
    }

    public void execute(SeasonCallback callback, @Nullable SeasonParams params) {
        if (params == null) {
            // With null params the callback's onError is called at once, and nothing is sent.
            callback.onError(new IllegalArgumentException("No season params"));
            return;
        }
        // The map casts each result to SeasonEntity, the type the callback receives.
        run(api.getSeasons(params.getSport(), params.getLeague(), params.getSeasonId())
                .map(season -> (SeasonEntity) season), callback);
    }
}
