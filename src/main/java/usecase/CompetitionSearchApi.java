package usecase;

import com.dorvolin.footytips.data.competition.model.PagingCompetitionsModel;

import io.reactivex.Single;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** The competition search endpoint of the app's REST API. */
public interface CompetitionSearchApi {
    /** Competitions whose name contains q, a page of limit from offset on. */
    @GET("competitions/search")
    Single<PagingCompetitionsModel> search(@Query("q") String query, @Query("offset") int offset,
                                           @Query("limit") int limit);
}
