package advertising;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The share of the row's height inside the list's visible area; 0 when the row is not laid out.
 */
public class DefaultVisibilityCalculator implements VisibilityCalculator {
    @Override
    public double calculateVisibility(RecyclerView recyclerView, int adapterPosition) {
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(adapterPosition);
        if (holder == null) {
            return 0;
        }
        View row = holder.itemView;
        if (row.getHeight() <= 0) {
            return 0;
        }
        Rect visible = new Rect();
        if (!row.getLocalVisibleRect(visible)) {
            return 0;
        }
        return 100.0 * Math.min(visible.height(), row.getHeight()) / row.getHeight();
    }
}
