package usecase;

import com.dorvolin.footytips.data.competition.model.InvitationsModel;

import io.reactivex.Completable;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

/** The invitations endpoint of the app's REST API. */
public interface InvitationsApi {
    /** Invites users by id and people by address: {"emailAddresses": [...], "userIds": [...]}. */
    @POST("competitions/{competitionId}/invitations")
    Completable invite(@Path("competitionId") int competitionId, @Body InvitationsModel invitations);
}
