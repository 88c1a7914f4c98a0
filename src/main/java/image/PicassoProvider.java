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
}
