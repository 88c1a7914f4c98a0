package usecase;

import com.dorvolin.footytips.data.tipping.model.BracketEventBasicListModel;
import com.dorvolin.footytips.data.tipping.model.BracketTipsModel;
import com.dorvolin.footytips.data.tipping.model.SubmitTipsModel;
import com.dorvolin.footytips.data.tipping.model.SubmitTipsResponseModel;

import io.reactivex.Single;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/** The endpoints of a league's bracket. */
public interface BracketApi {
    /** The bracket's matches (each with where its winner and loser go) and the rounds they are in. */
    @GET("brackets/{league}")
    Single<BracketEventBasicListModel> getBracket(@Path("league") String league);

    /** A user's entry: the signed-in user's, or (userId) another user's. */
    @GET("brackets/{league}/tips")
    Single<BracketTipsModel> getTips(@Path("league") String league, @Query("userId") Integer userId);

    /** Sends the signed-in user's picks, which replace those held. */
    @POST("brackets/{league}/tips")
    Single<SubmitTipsResponseModel> submitTips(@Path("league") String league, @Body SubmitTipsModel tips);
}
