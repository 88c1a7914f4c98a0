package util;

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
}
