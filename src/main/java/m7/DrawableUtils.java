package m7;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.ColorInt;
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

    /** The drawable as a size x size square. */
    public static Drawable getSizedDrawable(Context context, int size, @DrawableRes int resId) {
        return getSizedDrawable(context, size, size, resId);
    }

    /** The icon as a size x size square tinted with color (an ARGB value), for setCompoundDrawables. */
    public static Drawable createIconDrawable(Context context, int size, @DrawableRes int resId, @ColorInt int color) {
        Drawable drawable = getSizedDrawable(context, size, resId);
        if (drawable != null) {
            drawable.setTint(color);
        }
        return drawable;
    }

    public static void show(View view) {
        view.setVisibility(View.VISIBLE);
    }

    /** Sets the view's margins, given in dp; does nothing when its layout params have no margins. */
    public static void setMargins(View view, int leftDp, int topDp, int rightDp, int bottomDp) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            params.setMargins(dp(view, leftDp), dp(view, topDp), dp(view, rightDp), dp(view, bottomDp));
            view.setLayoutParams(params);
        }
    }

    /**
     * Sets the gap between the text view's text and its compound drawables (in px) and sets the
     * drawables again, so ones whose bounds were changed are laid out anew.
     */
    public static void updateCompoundDrawables(TextView textView, int drawablePadding) {
        Drawable[] drawables = textView.getCompoundDrawablesRelative();
        textView.setCompoundDrawablePadding(drawablePadding);
        textView.setCompoundDrawablesRelative(drawables[0], drawables[1], drawables[2], drawables[3]);
    }

    private static int dp(View view, int value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                view.getResources().getDisplayMetrics()));
    }
}
