/*
 * Declares Retrofit calls that read a competition's settings and write them back with PUT, both
 * keyed by the competition id in the path.
 */
package usecase;

import com.dorvolin.footytips.data.competition.model.CompetitionSettingsModel;

import io.reactivex.Completable;
import io.reactivex.Single;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;

/** A competition's settings endpoints of the app's REST API: {"preferences": {showAdminMyEmail, allowAdminEdit}}. */
public interface CompetitionSettingsApi {
    @GET("competitions/{competitionId}/settings")
    Single<CompetitionSettingsModel> getSettings(@Path("competitionId") int competitionId);

    /**
     * It sends the same model type that getSettings returns, so a read-modify-write needs no
     * conversion.
     */
    @PUT("competitions/{competitionId}/settings")
    Completable updateSettings(@Path("competitionId") int competitionId, @Body CompetitionSettingsModel settings);
}
