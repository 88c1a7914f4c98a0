/*
 * An image view whose top two corners are rounded and whose bottom corners stay square. Each
 * onDraw rebuilds a single reused Path from the current size and cornerRadius, clips the canvas
 * with it, and then lets the superclass draw the image. A radius set through setCornerRadius
 * therefore takes effect on the next draw.
 */
package com.dorvolin.footytips.presentation.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class TopRoundedImageView extends AppCompatImageView {

    private float cornerRadius = 16f;
    private Path clipPath;

    public TopRoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPath();
    }

    private void initPath() {
        clipPath = new Path();
    }

    @Override
    protected void onDraw(Canvas canvas) {

        int width = getWidth();
        int height = getHeight();

        RectF bounds = new RectF(0, 0, width, height);

        // The eight floats are x/y radius pairs, clockwise from the top left. The zeros make the
        // bottom corners square.
        float[] corners = new float[8];
        corners[0] = cornerRadius; // Top left
        corners[1] = cornerRadius; // Top left
        corners[2] = cornerRadius; // Top right
        corners[3] = cornerRadius; // Top right
        corners[4] = 0f; // Bottom right
        corners[5] = 0f; // Bottom right
        corners[6] = 0f; // Bottom left
        corners[7] = 0f; // Bottom left

        // The path is reused across frames, so without a reset the shapes from earlier draws would
        // accumulate.
        clipPath.reset();
        clipPath.addRoundRect(bounds, corners, Path.Direction.CW);
        canvas.clipPath(clipPath);

        super.onDraw(canvas);
    }

    public void setCornerRadius(float radius) {
        this.cornerRadius = radius;
        // Requests a redraw so the new radius is applied.
        invalidate();
    }

}
