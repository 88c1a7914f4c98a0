/*
 * Single-shot use case that asks the API for a league's standings.
 */
package m5;

import com.dorvolin.footytips.data.net.FootytipsApi;
import com.dorvolin.footytips.data.tipping.model.LeagueStandingsModel;

import javax.inject.Inject;

import io.reactivex.Single;
import usecase.SingleUseCase;
import z7.LeagueStandingsRequest;

/** Loads a league's table. */
public class LeagueStandingsUseCase extends SingleUseCase<LeagueStandingsModel, LeagueStandingsRequest> {
    private final FootytipsApi api;

    @Inject
    public LeagueStandingsUseCase(FootytipsApi api) {
        this.api = api;
    }

    @Override
    protected Single<LeagueStandingsModel> build(LeagueStandingsRequest request) {
        // Only the league's slug is read from the request; the API's Single is returned as is,
        // with no mapping.
        return api.getStandings(request.league.slug);
    }
}
