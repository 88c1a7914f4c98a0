/*
 * Retrofit interface whose read and update methods share one path (competition id, user id) and
 * the same four ladder queries: sport, league, game type and season id. A caller must therefore
 * send the same ladder to both so that the scores written match the ones read. getScores returns
 * the list, and updateScores returns only completion.
 */
package usecase;

import com.dorvolin.footytips.data.competition.model.MemberScoreListModel;
import com.dorvolin.footytips.data.competition.model.UpdateMemberScoresListModel;

import io.reactivex.Completable;
import io.reactivex.Single;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/** A competition member's round scores on one ladder (sport, league, game type, season). */
public interface MemberScoresApi {
    /**
     * seasonId is a primitive int, so it is always sent; Retrofit leaves out a string query that
     * is null.
     */
    @GET("competitions/{competitionId}/members/{userId}/scores")
    Single<MemberScoreListModel> getScores(@Path("competitionId") int competitionId, @Path("userId") int userId,
                                           @Query("sport") String sport, @Query("league") String league,
                                           @Query("gameType") String gameType, @Query("seasonId") int seasonId);

    /** Replaces the member's adjusted scores with those sent: {"scores": [{round, adjustedScore}]}. */
    @PUT("competitions/{competitionId}/members/{userId}/scores")
    Completable updateScores(@Path("competitionId") int competitionId, @Path("userId") int userId,
                             @Query("sport") String sport, @Query("league") String league,
                             @Query("gameType") String gameType, @Query("seasonId") int seasonId,
                             @Body UpdateMemberScoresListModel scores);
}
