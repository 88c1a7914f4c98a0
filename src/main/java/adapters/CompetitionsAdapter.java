/*
 * Shows a list of competition models, or a single loading row while the list is empty and loading
 * is on. The row count and view type both come from the same two fields, so setItems and
 * setLoading each refresh the list to keep them in step. Each competition row binds through
 * SearchCompViewHolder. It adds a tap handler that passes the competition's id, sport id and
 * league to the navigator.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvolin.footytips.R;
import com.dorvolin.footytips.presentation.competition.model.CompetitionModel;
import com.dorvolin.footytips.presentation.competition.view.adapter.viewholder.SearchCompViewHolder;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import navigation.CompetitionNavigator;

/**
 * The user's competitions, one row each (logo and name); a tap opens the competition's dashboard.
 * While loading and still empty, one loading row is shown.
 */
public class CompetitionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_COMPETITION = 0;
    private static final int TYPE_LOADING = 1;

    private final LayoutInflater inflater;
    private final Picasso picasso;
    private final CompetitionNavigator navigator;
    private final List<CompetitionModel> items = new ArrayList<>();
    /**
     * Starts true, so a new adapter shows the loading row until items arrive or setLoading(false)
     * is called.
     */
    private boolean loading = true;

    public CompetitionsAdapter(Context context, Picasso picasso, CompetitionNavigator navigator) {
        this.inflater = LayoutInflater.from(context);
        this.picasso = picasso;
        this.navigator = navigator;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        // Refreshes only on a real change, so repeated calls with the same value do nothing.
        if (this.loading != loading) {
            this.loading = loading;
            notifyDataSetChanged();
        }
    }

    public void setItems(List<CompetitionModel> competitions) {
        items.clear();
        if (competitions != null) {
            items.addAll(competitions);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The loading row appears only while there are no items; once any item is set it is hidden
        // even if loading is still true. An empty list with loading off gives zero rows.
        return items.isEmpty() && loading ? 1 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.isEmpty() && loading ? TYPE_LOADING : TYPE_COMPETITION;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The loading row needs no holder class of its own, so an anonymous subclass of the
        // abstract ViewHolder wraps it; it is never bound.
        if (viewType == TYPE_LOADING) {
            return new RecyclerView.ViewHolder(inflater.inflate(R.layout.list_item_paging_loading, parent, false)) {
            };
        }
        return new CompetitionViewHolder(inflater.inflate(R.layout.list_item_competition, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Loading holders are skipped, as there is nothing to bind to them.
        if (holder instanceof CompetitionViewHolder) {
            ((CompetitionViewHolder) holder).bind(items.get(position));
        }
    }

    /**
     * An inner class rather than a static one, so its tap handler can reach the adapter's
     * navigator.
     */
    private class CompetitionViewHolder extends SearchCompViewHolder {
        CompetitionViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(CompetitionModel competition) {
            super.bind(competition);
            // The listener is replaced on each bind and captures this competition, so a recycled
            // row opens the competition it now shows.
            itemView.setOnClickListener(v -> navigator.openCompetitionDashboard(
                    competition.getId(), competition.getSportId(), competition.getLeague()));
        }
    }

}
