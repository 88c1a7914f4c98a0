/*
 * Reserves space above adapter position 0 and paints one shared heading view there. getItemOffsets
 * and onDraw both call measure first, so the heading's size follows the list's current width.
 */
package decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a heading (a layout inflated once) above a list's first row, and makes room for it.
 */
public class ItemHeadingDecoration extends RecyclerView.ItemDecoration {
    private final View heading;

    public ItemHeadingDecoration(Context context, RecyclerView parent, @LayoutRes int layoutResId) {
        heading = LayoutInflater.from(context).inflate(layoutResId, parent, false);
    }

    private void measure(RecyclerView parent) {
        int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        // The width is clamped at zero: a list of width 0 with 16 px padding on each side would
        // give −32, and clamping keeps a negative exact width out of measure.
        heading.measure(View.MeasureSpec.makeMeasureSpec(Math.max(width, 0), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        heading.layout(0, 0, heading.getMeasuredWidth(), heading.getMeasuredHeight());
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) == 0) {
            measure(parent);
            // Other rows leave outRect as RecyclerView passed it, so only the first row is pushed
            // down.
            outRect.top = heading.getMeasuredHeight();
        }
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Only a laid-out first row matches, so the heading scrolls away with it and is not
            // drawn once that row leaves the screen.
            if (parent.getChildAdapterPosition(child) == 0) {
                measure(parent);
                canvas.save();
                canvas.translate(parent.getPaddingLeft(), child.getTop() - heading.getMeasuredHeight());
                heading.draw(canvas);
                canvas.restore();
            }
        }
    }
}
