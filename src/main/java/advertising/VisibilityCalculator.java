package advertising;

import androidx.recyclerview.widget.RecyclerView;

/** How much of a list row is on screen, in percent (0 to 100). */
public interface VisibilityCalculator {
    double calculateVisibility(RecyclerView recyclerView, int adapterPosition);
}
