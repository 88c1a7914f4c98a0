/*
 * Null-tolerant visibility helpers and a Picasso image load that falls back once. An empty or
 * failing primary url leads to loadFallback, which either loads the fallback url or clears the
 * image.
 */
package util;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public final class ViewUtils {
    private ViewUtils() {
    }

    public static void show(View view) {
        setVisibility(view, View.VISIBLE);
    }

    public static void hide(View view) {
        setVisibility(view, View.GONE);
    }

    /**
     * A null view is ignored, so show and hide can be called on views a layout may not have.
     */
    public static void setVisibility(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    /**
     * Loads url into target; when it is empty or fails to load, the fallback url is loaded instead.
     */
    public static void loadImage(Picasso picasso, String url, final String fallbackUrl, final ImageView target) {
        if (TextUtils.isEmpty(url)) {
            loadFallback(picasso, fallbackUrl, target);
            return;
        }
        picasso.load(url).into(target, new Callback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(Exception e) {
                loadFallback(picasso, fallbackUrl, target);
            }
        });
    }

    /**
     * The fallback is loaded with no callback, so a failing fallback ends there and nothing
     * retries. An empty fallback url clears the target, so no earlier image stays shown.
     */
    private static void loadFallback(Picasso picasso, String fallbackUrl, ImageView target) {
        if (TextUtils.isEmpty(fallbackUrl)) {
            target.setImageDrawable(null);
        } else {
            picasso.load(fallbackUrl).into(target);
        }
    }
}
