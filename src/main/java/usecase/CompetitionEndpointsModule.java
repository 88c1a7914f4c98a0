/*
 * A Hilt module in the singleton component whose seven static providers each call Retrofit.create
 * for one endpoint interface. All of them share the one injected Retrofit, so its base URL and
 * converters apply to every interface.
 */
package usecase;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import retrofit2.Retrofit;

/** Provides the competition settings, details, search, friend suggestions, invitations, user competitions and member scores endpoints from the app's one REST client. */
@Module
@InstallIn(SingletonComponent.class)
public final class CompetitionEndpointsModule {
    /**
     * Never instantiated; Dagger uses only the static methods.
     */
    private CompetitionEndpointsModule() {
    }

    /**
     * Providers carry no scope annotation, so Dagger calls them for every injection, and each call
     * builds a new proxy.
     */
    @Provides
    public static CompetitionSettingsApi provideCompetitionSettingsApi(Retrofit retrofit) {
        return retrofit.create(CompetitionSettingsApi.class);
    }

    @Provides
    public static SuggestionsApi provideSuggestionsApi(Retrofit retrofit) {
        return retrofit.create(SuggestionsApi.class);
    }

    @Provides
    public static InvitationsApi provideInvitationsApi(Retrofit retrofit) {
        return retrofit.create(InvitationsApi.class);
    }

    @Provides
    public static CompetitionDetailsApi provideCompetitionDetailsApi(Retrofit retrofit) {
        return retrofit.create(CompetitionDetailsApi.class);
    }

    @Provides
    public static CompetitionSearchApi provideCompetitionSearchApi(Retrofit retrofit) {
        return retrofit.create(CompetitionSearchApi.class);
    }

    /**
     * Adding an endpoint interface needs its own provider like these before it can be injected.
     */
    @Provides
    public static UserCompetitionsApi provideUserCompetitionsApi(Retrofit retrofit) {
        return retrofit.create(UserCompetitionsApi.class);
    }

    @Provides
    public static MemberScoresApi provideMemberScoresApi(Retrofit retrofit) {
        return retrofit.create(MemberScoresApi.class);
    }
}
