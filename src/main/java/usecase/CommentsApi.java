/*
 * Declares Retrofit calls for a competition's comments: a paged list, posting, deleting and
 * reporting by comment id. It also has a helper that builds the posting body.
 */
package usecase;

import com.dorvolin.footytips.data.competition.model.CommentResponse;
import com.dorvolin.footytips.data.competition.model.CommentsPagingModel;
import com.dorvolin.footytips.data.competition.model.ReportModel;

import java.util.Collections;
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

/** The competition wall's endpoints of the app's REST API. */
public interface CommentsApi {

    /**
     * Pages by query parameters: offset 20 with limit 20 requests ?offset=20&limit=20 under the
     * competition's path.
     */
    @GET("competitions/{competitionId}/comments")
    Single<CommentsPagingModel> getComments(@Path("competitionId") int competitionId,
                                            @Query("offset") int offset, @Query("limit") int limit);

    /**
     * The map is serialized as the body, so textBody("hi") sends one text field.
     */
    @POST("competitions/{competitionId}/comments")
    Single<CommentResponse> submitComment(@Path("competitionId") int competitionId, @Body Map<String, String> text);

    /**
     * Completes with no value on success; delete and report both carry the comment id in the path.
     */
    @DELETE("competitions/{competitionId}/comments/{commentId}")
    Completable deleteComment(@Path("competitionId") int competitionId, @Path("commentId") int commentId);

    @PUT("competitions/{competitionId}/comments/{commentId}/report")
    Completable reportComment(@Path("competitionId") int competitionId, @Path("commentId") int commentId,
                              @Body ReportModel report);

    /** The body of a new comment: {"text": ...}. */
    static Map<String, String> textBody(String text) {
        // singletonMap returns an immutable one-entry map, so callers cannot add fields to it.
        return Collections.singletonMap("text", text);
    }
}
