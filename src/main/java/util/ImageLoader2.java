package util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

/**
 * Loads flags and logos by URL into image views.
 */
public final class ImageLoader2 {
    private ImageLoader2() {
    }

    /**
     * Loads url into target. With fit the image is scaled down to the view's size. An empty url
     * cancels any earlier request for the view and clears it, so a recycled row does not keep the
     * previous image.
     */
    public static void loadImage(Picasso picasso, String url, ImageView target, boolean fit) {
        if (TextUtils.isEmpty(url)) {
            picasso.cancelRequest(target);
            target.setImageDrawable(null);
            return;
        }
        if (fit) {
            picasso.load(url).fit().centerInside().into(target);
        } else {
            picasso.load(url).into(target);
        }
    }

    /** The round badge behind a sport's icon, in the given colour (the same badge for every sport). */
    public static Drawable createSportIcon(Context context, int sportId, int color) {
        GradientDrawable badge = new GradientDrawable();
        badge.setShape(GradientDrawable.OVAL);
        badge.setColor(color);
        return badge;
    }
}
