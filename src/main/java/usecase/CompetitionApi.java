package usecase;

import com.dorvolin.footytips.data.competition.model.CompetitionResponse;
import com.dorvolin.footytips.data.tipping.model.SeasonModel;

import io.reactivex.Completable;
import io.reactivex.Single;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/** One competition's endpoints of the app's REST API: load, delete, logo, and its league's seasons. */
public interface CompetitionApi {
    /** The competition by id or by slug. */
    @GET("competitions/{competition}")
    Single<CompetitionResponse> getCompetition(@Path("competition") String competition);

    @DELETE("competitions/{competitionId}")
    Completable deleteCompetition(@Path("competitionId") int competitionId);

    /** Replaces the competition's logo with the image bytes. */
    @PUT("competitions/{competitionId}/image")
    Completable uploadImage(@Path("competitionId") int competitionId, @Body RequestBody image);

    /** A league's seasons, each with the competition's ladders in it; the callers pass the competition's id as seasonId. */
    @GET("seasons")
    Single<SeasonModel> getSeasons(@Query("sport") String sport, @Query("league") String league,
                                   @Query("seasonId") Integer seasonId);
}
