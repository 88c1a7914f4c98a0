package com.dorvolin.footytips.data.net;

import com.dorvolin.footytips.data.auth.model.AccountDetailsModel;
import com.dorvolin.footytips.data.auth.model.LoginModel;
import com.dorvolin.footytips.data.competition.model.AddLadderDataModel;
import com.dorvolin.footytips.data.competition.model.CompetitionLaddersResponse;
import com.dorvolin.footytips.data.competition.model.CreateCompetitionRequest;
import com.dorvolin.footytips.data.competition.model.LadderResponse;
import com.dorvolin.footytips.data.competition.model.PagingVideosModel;
import com.dorvolin.footytips.data.competition.model.ParticipationListsModel;
import com.dorvolin.footytips.data.competition.model.RoundScoreOptionsModel;
import com.dorvolin.footytips.data.dashboard.model.DashboardResponse;
import com.dorvolin.footytips.data.dashboard.model.LeagueSummaryWrapper;
import com.dorvolin.footytips.data.model.FilterResponse;
import com.dorvolin.footytips.data.model.LoginResponse;
import com.dorvolin.footytips.data.model.SportsLeaguesModel;
import com.dorvolin.footytips.data.model.TermsResponse;
import com.dorvolin.footytips.data.model.UserModelWrapper;
import com.dorvolin.footytips.data.model.UserResponseModel;
import com.dorvolin.footytips.data.model.UserSettingGroupModel;
import com.dorvolin.footytips.data.tipping.model.LiveScoresWrapper;
import com.dorvolin.footytips.domain.tipping.entity.EditorialNewsResponse;

import java.util.List;

import config.AppConfig;
import io.reactivex.Completable;
import io.reactivex.Single;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The app's REST API. Calls carry the signed-in user's token (NetModule); an error answer fails
 * the call with RestApiErrorException.
 */
public interface FootytipsApi {
    @GET("config")
    Single<AppConfig> getConfig();

    @GET("terms")
    Single<TermsResponse> getTerms();

    /**
     * Signs in with the OneID token in the body; a token the server does not know answers 404.
     */
    @POST("login")
    Single<LoginResponse> login(@Body LoginModel login);

    /**
     * Creates the user for the token the call carries.
     */
    @POST("register")
    Single<LoginResponse> register(@Body AccountDetailsModel account);

    @GET("user")
    Single<UserResponseModel> getUser();

    @PUT("user")
    Single<UserModelWrapper> updateUser(@Body AccountDetailsModel account);

    /** Sets the signed-in user's picture: body {"image": the picture, Base64}; answers the user. */
    @POST("user/image")
    Single<LoginResponse> uploadImage(@Body java.util.Map<String, String> image);

    /** Saves the user's settings (their choices by name); answers the settings. */
    @PUT("user/settings")
    Single<List<UserSettingGroupModel>> updateSettings(@Body com.dorvolin.footytips.data.model.UpdateUserPreferencesModel settings);

    /** The user's preferences for one league. */
    @GET("preferences/{league}")
    Single<com.dorvolin.footytips.data.model.PreferencesModel> getPreferences(@Path("league") String league);

    /** Saves the user's preferences for one league; answers them. */
    @PUT("preferences/{league}")
    Single<com.dorvolin.footytips.data.model.PreferencesModel> updatePreferences(@Path("league") String league,
            @Body com.dorvolin.footytips.data.model.UpdatePreferencesModel preferences);

    @GET("user/settings")
    Single<List<UserSettingGroupModel>> getSettings();

    /** Keeps this install's push token (with the app's version and time zone) for the signed-in user. */
    @PUT("user/fcm")
    Completable updateFcmToken(@Body com.dorvolin.footytips.data.model.UpdateFCMTokenModel token);

    @GET("leagues")
    Single<SportsLeaguesModel> getLeagues();

    @GET("participation")
    Single<ParticipationListsModel> getParticipation();

    @GET("dashboard/{league}/{gameType}")
    Single<DashboardResponse> getDashboard(@Path("league") String league, @Path("gameType") String gameType);

    @GET("leagues/{league}/summary")
    Single<LeagueSummaryWrapper> getLeagueSummary(@Path("league") String league);

    @GET("livescores/{league}")
    Single<LiveScoresWrapper> getLiveScores(@Path("league") String league);

    /**
     * One page (from 0) of a competition's videos for a season.
     */
    @GET("videos")
    Single<PagingVideosModel> getVideos(@Query("competitionId") String competitionId, @Query("seasonId") String seasonId,
                                        @Query("page") int page, @Query("limit") int limit);

    /**
     * Up to limit rungs of a competition ladder from offset, sorted by this round's score
     * ("round") or by the total ("total"); whoTippedWhat adds each rung's tips.
     */
    @GET("competitions/{competitionId}/ladders/{ladderId}")
    Single<LadderResponse> getLadder(@Path("competitionId") int competitionId, @Path("ladderId") int ladderId,
                                     @Query("sort") String sort, @Query("whoTippedWhat") boolean whoTippedWhat,
                                     @Query("offset") int offset, @Query("limit") int limit);

    /** The news filters, e.g. ["All", "AFL"]. */
    @GET("editorial/filters")
    Single<FilterResponse> getEditorialFilters();

    /** The news list for a filter, with its sponsor logo. */
    @GET("editorial")
    Single<EditorialNewsResponse> getEditorialNews(@Query("filter") String filter);

    /** The custom scoring options of a league's games (slugs, comma-separated). */
    @GET("leagues/{league}/scoring")
    Single<RoundScoreOptionsModel> getScoringOptions(@Path("league") String league, @Query("sportId") int sportId,
                                                     @Query("gameTypes") String gameTypes);

    /** Creates a competition with its first league's ladders; answers the competition and its ladders. */
    @POST("competitions")
    Single<CompetitionLaddersResponse> createCompetition(@Body CreateCompetitionRequest request);

    /** Adds a league's ladders to a competition; answers the ladders added. */
    @POST("competitions/{competitionId}/ladders")
    Single<CompetitionLaddersResponse> addLadders(@Path("competitionId") int competitionId, @Body AddLadderDataModel ladders);

    /** The events (matches) and byes of a league's round. */
    @GET("leagues/{league}/rounds/{round}/events")
    Single<com.dorvolin.footytips.data.tipping.model.EventBasicListModel> getRoundEvents(@Path("league") String league, @Path("round") int round);

    /** The odds and tip trends of a round's events, with the odds supplier of the round. */
    @GET("leagues/{league}/rounds/{round}/odds")
    Single<com.dorvolin.footytips.data.tipping.model.EventClientListModel> getRoundOdds(@Path("league") String league, @Path("round") int round);

    /** The user's tips for a round of a game type (a member's, for userId), with the round's scores and jokers. */
    @GET("tips/{league}/{gameType}/{round}")
    Single<com.dorvolin.footytips.data.tipping.model.RoundTipsModel> getTips(@Path("league") String league, @Path("gameType") String gameType,
                                                                           @Path("round") int round, @Query("userId") Integer userId);

    /** Replaces the round's tips with these; a tip the round does not take fails the call. */
    @POST("tips/{league}/{gameType}/{round}")
    Single<com.dorvolin.footytips.data.tipping.model.SubmitTipsResponseModel> submitTips(@Path("league") String league, @Path("gameType") String gameType,
                                                                                       @Path("round") int round, @Query("userId") Integer userId,
                                                                                       @Body com.dorvolin.footytips.data.tipping.model.SubmitTipsModel tips);

    /** Stakes points on a team (flexi); answers the round's stakes and the points left. */
    @POST("tips/{league}/{gameType}/{round}/flexi")
    Single<com.dorvolin.footytips.data.tipping.model.FlexiTipsResponseModel> submitFlexiTip(@Path("league") String league, @Path("gameType") String gameType,
                                                                                          @Path("round") int round,
                                                                                          @Body com.dorvolin.footytips.data.tipping.model.FlexiTipModel tip);

    /** A match's preview: the teams' form, their past meetings and videos. */
    @GET("events/{eventId}/form")
    Single<com.dorvolin.footytips.data.tipping.model.FormResponseModel> getForm(@Path("eventId") int eventId);

    /** A league's table. */
    @GET("leagues/{league}/standings")
    Single<com.dorvolin.footytips.data.tipping.model.LeagueStandingsModel> getStandings(@Path("league") String league);
}
