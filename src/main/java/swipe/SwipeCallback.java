package swipe;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import base.ItemStateProvider;

/**
 * Swiping a row left or right asks for its deletion: the list shows the delete confirmation in
 * the row's place instead of removing it at once. Rows with no id (headers, the loading row) do
 * not swipe.
 */
public class SwipeCallback extends ItemTouchHelper.SimpleCallback {
    private final ItemStateProvider provider;

    public SwipeCallback(Context context, ItemStateProvider provider) {
        super(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
        this.provider = provider;
    }

    @Override
    public int getSwipeDirs(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        if (provider == null || viewHolder.getItemId() < 0) {
            return 0;
        }
        return super.getSwipeDirs(recyclerView, viewHolder);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        if (provider != null) {
            provider.showConfirmDelete(viewHolder.getAdapterPosition(), viewHolder.itemView.getHeight());
        }
    }
}
