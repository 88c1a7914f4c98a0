package image;

import android.content.Context;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;

import androidx.core.content.ContextCompat;

import com.dorvolin.footytips.R;

/** Drawables made in code. */
public final class DrawableUtils {
    private DrawableUtils() {
    }

    /**
     * A ladder movement arrow, width wide after padding on its left: a green triangle pointing up
     * for a positive movement, a red one pointing down otherwise. Bounds are set.
     */
    public static Drawable movementDrawable(Context context, int padding, int width, int movement) {
        Path path = new Path();
        if (movement > 0) {
            path.moveTo(padding, width);
            path.lineTo(padding + width / 2f, 0);
            path.lineTo(padding + width, width);
        } else {
            path.moveTo(padding, 0);
            path.lineTo(padding + width / 2f, width);
            path.lineTo(padding + width, 0);
        }
        path.close();
        ShapeDrawable arrow = new ShapeDrawable(new PathShape(path, padding + width, width));
        arrow.getPaint().setColor(ContextCompat.getColor(context, movement > 0 ? R.color.espn_text_green : R.color.espn_text_red));
        arrow.setBounds(0, 0, padding + width, width);
        return arrow;
    }
}
