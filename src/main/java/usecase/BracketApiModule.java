package usecase;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import retrofit2.Retrofit;

/** Provides the bracket endpoints from the app's one REST client. */
@Module
@InstallIn(SingletonComponent.class)
public final class BracketApiModule {
    private BracketApiModule() {
    }

    @Provides
    public static BracketApi provideBracketApi(Retrofit retrofit) {
        return retrofit.create(BracketApi.class);
    }
}
