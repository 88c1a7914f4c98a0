package usecase;

import com.dorvolin.footytips.data.competition.model.CompetitionMembersPagingModel;
import com.dorvolin.footytips.data.competition.model.PasswordModel;
import com.dorvolin.footytips.data.competition.model.PaymentStatusModel;

import java.util.List;
import java.util.Map;

import io.reactivex.Completable;
import io.reactivex.Single;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/** The competition members' endpoints of the app's REST API (joining included). */
public interface MembersApi {

    /**
     * One page of members; q (a name or email) narrows them, null for all, and paid to those who
     * paid (true) or did not (false), null for all.
     */
    @GET("competitions/{competitionId}/members")
    Single<CompetitionMembersPagingModel> getMembers(@Path("competitionId") int competitionId,
                                                     @Query("offset") int offset, @Query("limit") int limit,
                                                     @Query("q") String query, @Query("paid") Boolean paid);

    /** Removes members: {"userIds": [...]}. */
    @POST("competitions/{competitionId}/members/remove")
    Completable removeMembers(@Path("competitionId") int competitionId, @Body Map<String, List<Integer>> userIds);

    @PUT("competitions/{competitionId}/members/payment")
    Completable updatePayment(@Path("competitionId") int competitionId, @Body PaymentStatusModel status);

    /** Joins the competition as the signed-in user; the password may be null for open ones. */
    @POST("competitions/{competitionId}/join")
    Completable join(@Path("competitionId") int competitionId, @Body PasswordModel password);
}
