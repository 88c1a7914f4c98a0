package usecase;

import io.reactivex.Completable;
import models.UpdateCompetitionModel;
import retrofit2.http.Body;
import retrofit2.http.PUT;
import retrofit2.http.Path;

/** The competition details endpoint of the app's REST API. */
public interface CompetitionDetailsApi {
    /** Changes the details the body carries (description, phone, email, name, entryCode); null ones stay. */
    @PUT("competitions/{competitionId}/details")
    Completable updateDetails(@Path("competitionId") int competitionId, @Body UpdateCompetitionModel details);
}
