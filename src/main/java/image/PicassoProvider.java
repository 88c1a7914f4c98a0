package image;

import android.content.Context;
import android.view.View;

import com.squareup.picasso.Picasso;

/**
 * The app's one Picasso, built from the application context on first use.
 */
public final class PicassoProvider {
    private static Picasso picasso;

    private PicassoProvider() {
    }

    public static synchronized Picasso get(Context context) {
        if (picasso == null) {
            picasso = new Picasso.Builder(context.getApplicationContext()).build();
        }
        return picasso;
    }

    public static Picasso forView(View view) {
        return get(view.getContext());
    }

    /** The app's Picasso, for a view (the same as forView). */
    public static Picasso getPicasso(View view) {
        return forView(view);
    }

    /** The app's link router, for rows built outside injection. */
    public static a8.NavigationManager getNavigationManager(Context context) {
        return dagger.hilt.android.EntryPointAccessors.fromApplication(context.getApplicationContext(), Routes.class).navigationManager();
    }

    /** Reaches the router from the app's component. */
    @dagger.hilt.EntryPoint
    @dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
    public interface Routes {
        a8.NavigationManager navigationManager();
    }
}
