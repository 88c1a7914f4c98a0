package usecase;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import retrofit2.Retrofit;

/** Provides the wall's endpoints from the app's one REST client. */
@Module
@InstallIn(SingletonComponent.class)
public final class CommentsApiModule {
    private CommentsApiModule() {
    }

    @Provides
    public static CommentsApi provideCommentsApi(Retrofit retrofit) {
        return retrofit.create(CommentsApi.class);
    }
}
