package image;

import android.content.Context;

import com.squareup.picasso.Picasso;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.qualifiers.ApplicationContext;
import dagger.hilt.components.SingletonComponent;

/** Hands the app's one Picasso (PicassoProvider's) to the screens that inject it. */
@Module
@InstallIn(SingletonComponent.class)
public final class PicassoModule {
    private PicassoModule() {
    }

    @Provides
    public static Picasso providePicasso(@ApplicationContext Context context) {
        return PicassoProvider.get(context);
    }
}
