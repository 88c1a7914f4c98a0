package usecase;

import com.dorvolin.footytips.data.competition.model.SuggestedUsersPagingModel;

import io.reactivex.Single;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/** The friend suggestions endpoint of the app's REST API. */
public interface SuggestionsApi {
    /** Users the signed-in user could invite to the competition; q (a name) narrows them, null for all. */
    @GET("competitions/{competitionId}/suggestions")
    Single<SuggestedUsersPagingModel> getSuggestions(@Path("competitionId") int competitionId,
                                                     @Query("q") String query,
                                                     @Query("offset") int offset, @Query("limit") int limit);
}
