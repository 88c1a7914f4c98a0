/*
 * Forwards each change from the adapter it observes to the AdAdapter that wraps it. Every callback
 * first calls applyPendingUpdate. A full change, a move, or a true result from that call makes the
 * outer adapter refresh its whole data set. Otherwise the range is mapped to outer positions with
 * unadjustPosition and re-announced. Inserts and removals also report the shift through
 * onItemsShifted.
 */
package text;

import com.dorvolin.footytips.presentation.ads.AdAdapter;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Passes the wrapped adapter's changes on to the ad adapter around it, at the outer positions
 * (one further on from the ad row). A change that moves the ad row refreshes the whole list.
 */
public class DataObserver extends RecyclerView.AdapterDataObserver {
    private final AdAdapter adapter;

    public DataObserver(AdAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onChanged() {
        adapter.applyPendingUpdate();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        // The pending update is applied before any position is translated. A true result takes the
        // full-refresh branch instead of a range notice.
        if (adapter.applyPendingUpdate()) {
            adapter.notifyDataSetChanged();
        } else {
            // A change keeps the row count, so unlike insert and remove it reports no shift.
            adapter.notifyItemRangeChanged(adapter.unadjustPosition(positionStart), itemCount);
        }
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        if (adapter.applyPendingUpdate()) {
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyItemRangeInserted(adapter.unadjustPosition(positionStart), itemCount);
            adapter.onItemsShifted(adapter.unadjustPosition(positionStart), itemCount);
        }
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        if (adapter.applyPendingUpdate()) {
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyItemRangeRemoved(adapter.unadjustPosition(positionStart), itemCount);
            // The count is negated for removals: inserting three rows shifts by +3, removing three
            // shifts by -3.
            adapter.onItemsShifted(adapter.unadjustPosition(positionStart), -itemCount);
        }
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        // Moves are never translated range by range; the list always refreshes whole.
        adapter.applyPendingUpdate();
        adapter.notifyDataSetChanged();
    }
}
