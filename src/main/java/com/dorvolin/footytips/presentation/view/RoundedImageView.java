/*
 * An image view that clips its content to a rounded rectangle with the same radius on all four
 * corners. onSizeChanged rebuilds the clip path for the new size, and each onDraw reuses that
 * path.
 */
package com.dorvolin.footytips.presentation.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class RoundedImageView extends AppCompatImageView
{
    /**
     * Passed to addRoundRect as-is, so it is in pixels.
     */
    private float cornerRadius = 16f;
    private Path clipPath;
    private RectF bounds;

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPath();
    }

    private void initPath() {
        clipPath = new Path();
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);
        // The bounds cover the whole view at its new width and height.
        bounds = new RectF(0, 0, w, h);
        // drop the shape for the previous size before adding the new one
        clipPath.reset();
        clipPath.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW);
        clipPath.close();
    }
}
