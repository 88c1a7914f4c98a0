package recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The loading row at the end of a paged list (layout list_item_paging_loading). */
public class LoadingViewHolder extends RecyclerView.ViewHolder {
    public LoadingViewHolder(View itemView) {
        super(itemView);
    }
}
