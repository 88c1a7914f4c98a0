package usecase;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import retrofit2.Retrofit;

/** Provides the competition settings endpoints from the app's one REST client. */
@Module
@InstallIn(SingletonComponent.class)
public final class CompetitionSettingsApiModule {
    private CompetitionSettingsApiModule() {
    }

    @Provides
    public static CompetitionSettingsApi provideCompetitionSettingsApi(Retrofit retrofit) {
        return retrofit.create(CompetitionSettingsApi.class);
    }
}
