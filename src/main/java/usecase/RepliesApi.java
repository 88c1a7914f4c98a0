/*
 * Retrofit interface for one comment's replies: each method addresses the comment by competition
 * id and comment id in the path, and delete and report also add the reply id. Listing pages by
 * offset and limit, posting returns the new reply, and delete and report return only completion.
 */
package usecase;

import com.dorvolin.footytips.data.competition.model.RepliesPagingModel;
import com.dorvolin.footytips.data.competition.model.ReplyResponse;
import com.dorvolin.footytips.data.competition.model.ReportModel;

import java.util.Map;

import io.reactivex.Completable;
import io.reactivex.Single;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/** The endpoints of the replies to one wall comment. */
public interface RepliesApi {
    /**
     * offset and limit are primitive ints, so both are always sent; GetRepliesUseCase passes its
     * count as limit.
     */
    @GET("competitions/{competitionId}/comments/{commentId}/replies")
    Single<RepliesPagingModel> getReplies(@Path("competitionId") int competitionId, @Path("commentId") int commentId,
                                          @Query("offset") int offset, @Query("limit") int limit);

    /** The body is {"text": ...}, as CommentsApi.textBody makes it. */
    @POST("competitions/{competitionId}/comments/{commentId}/replies")
    Single<ReplyResponse> submitReply(@Path("competitionId") int competitionId, @Path("commentId") int commentId,
                                      @Body Map<String, String> text);

    /**
     * Returns only completion; GetRepliesUseCase's pages are not updated by it.
     */
    @DELETE("competitions/{competitionId}/comments/{commentId}/replies/{replyId}")
    Completable deleteReply(@Path("competitionId") int competitionId, @Path("commentId") int commentId,
                            @Path("replyId") int replyId);

    /**
     * The ReportModel body carries the report flag, so the same call both files a report and takes
     * it back.
     */
    @PUT("competitions/{competitionId}/comments/{commentId}/replies/{replyId}/report")
    Completable reportReply(@Path("competitionId") int competitionId, @Path("commentId") int commentId,
                            @Path("replyId") int replyId, @Body ReportModel report);
}
