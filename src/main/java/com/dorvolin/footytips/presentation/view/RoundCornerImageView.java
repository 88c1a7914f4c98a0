/*
 * An image view that clips its drawing to a rounded rectangle with a separate radius per corner.
 * The radii are read from styled attributes at construction and can be changed later through
 * setCornerRadii. They are stored as an eight-float array of x/y pairs that onDraw passes to
 * Path.addRoundRect, and clipping is skipped while no drawable is set.
 */
package com.dorvolin.footytips.presentation.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import widget.BaseImageView;

public class RoundCornerImageView extends BaseImageView {

    private float[] mCornerRadii = new float[8];

    public RoundCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();

        TypedArray ta = context.obtainStyledAttributes(attrs, com.dorvolin.footytips.R.styleable.RoundCornerImageView);
        // Styleable indices 2, 3, 1 and 0 supply top left, top right, bottom right and bottom
        // left, and a missing attribute gives 0, a square corner.
        setCornerRadii(ta.getDimensionPixelSize(2, 0),
                    ta.getDimensionPixelSize(3, 0),
                    ta.getDimensionPixelSize(1, 0),
                    ta.getDimensionPixelSize(0, 0));
        // The TypedArray is recycled only after all four reads.
        ta.recycle();
    }

    private void init() {
    }


    /**
     * Sets the radii for each of the 4 corners
     * <p/>
     * Order is clockwise:
     * top left
     * top right
     * bottom right
     * bottom left
     */
    public void setCornerRadii(int tl, int tr, int br, int bl) {
        // Each corner gets the same x and y radius, so every corner is a circular arc.
        mCornerRadii[0] = mCornerRadii[1] = tl;
        mCornerRadii[2] = mCornerRadii[3] = tr;
        mCornerRadii[4] = mCornerRadii[5] = br;
        mCornerRadii[6] = mCornerRadii[7] = bl;

        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {

        Drawable drawable = getDrawable();

        if (drawable != null) {
            // The path is built from the current width and height on each draw, so size changes
            // need no separate handling.
            Path path = new Path();
            RectF rect = new RectF(0, 0, getWidth(), getHeight());
            path.addRoundRect(rect, mCornerRadii, Path.Direction.CW);
            canvas.clipPath(path);
        }

        super.onDraw(canvas);
    }
}
