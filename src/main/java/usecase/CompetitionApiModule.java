/*
 * A Hilt module in the singleton component that turns the shared Retrofit instance into four API
 * interfaces: comments, members, competition and replies.
 */
package usecase;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import retrofit2.Retrofit;

/** Provides the competition wall's and members' endpoints from the app's one REST client. */
@Module
@InstallIn(SingletonComponent.class)
public final class CompetitionApiModule {
    /**
     * Never instantiated; Dagger calls only the static providers.
     */
    private CompetitionApiModule() {
    }

    /**
     * No provider here has a scope annotation, so each injection calls retrofit.create again and
     * gets a new proxy.
     */
    @Provides
    public static CommentsApi provideCommentsApi(Retrofit retrofit) {
        return retrofit.create(CommentsApi.class);
    }

    @Provides
    public static MembersApi provideMembersApi(Retrofit retrofit) {
        return retrofit.create(MembersApi.class);
    }

    @Provides
    public static CompetitionApi provideCompetitionApi(Retrofit retrofit) {
        return retrofit.create(CompetitionApi.class);
    }

    @Provides
    public static RepliesApi provideRepliesApi(Retrofit retrofit) {
        return retrofit.create(RepliesApi.class);
    }
}
