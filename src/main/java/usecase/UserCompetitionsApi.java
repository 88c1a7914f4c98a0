/*
 * Retrofit calls for the signed-in user: one GET returns all of the user's competitions in one
 * response, and one POST leaves a competition by its id and completes without a body.
 */
package usecase;

import com.dorvolin.footytips.data.competition.model.UserCompetitionsResponse;

import io.reactivex.Completable;
import io.reactivex.Single;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/** The signed-in user's competitions endpoints of the app's REST API. */
public interface UserCompetitionsApi {
    @GET("user/competitions")
    Single<UserCompetitionsResponse> getCompetitions();

    @POST("competitions/{competitionId}/leave")
    Completable leave(@Path("competitionId") int competitionId);
}
