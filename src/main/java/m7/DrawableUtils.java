package m7;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

/**
 * Drawable helpers.
 */
public final class DrawableUtils {
    private DrawableUtils() {
    }

    /** The drawable with its bounds set to width x height, ready for setCompoundDrawables. */
    public static Drawable getSizedDrawable(Context context, int width, int height, @DrawableRes int resId) {
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        if (drawable != null) {
            drawable = drawable.mutate();
            drawable.setBounds(0, 0, width, height);
        }
        return drawable;
    }
}
