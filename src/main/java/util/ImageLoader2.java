package util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.dorvolin.footytips.R;
import com.squareup.picasso.Picasso;

/**
 * Loads flags and logos by URL into image views.
 */
public final class ImageLoader2 {
    private ImageLoader2() {
    }

    /** The icon of a sport by its id (1 Australian rules, 2 rugby league), a generic ball for others. */
    @DrawableRes
    public static int getSportIconRes(int sportId) {
        switch (sportId) {
            case 1:
                return R.drawable.ic_sport_afl;
            case 2:
                return R.drawable.ic_sport_rugby_league;
            default:
                return R.drawable.ic_sport_default;
        }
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
