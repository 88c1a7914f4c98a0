/*
 * Lists scoring states as rows in the order given and reports a tap as the tapped state's id
 * through one optional listener. setOptions replaces the whole list and refreshes it. The listener
 * may be set or changed at any time, because it is read only when a row is tapped.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.util.Consumer;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvolin.footytips.R;
import com.dorvolin.footytips.presentation.competition.view.adapter.viewholder.CustomScoresViewHolder;

import java.util.ArrayList;
import java.util.List;

import scoring.ScoringState;

/**
 * The custom scoring groups of the chosen games, one row each (its title and chosen option); a
 * tap on a row hands the group's name (its key) to the click listener.
 */
public class OptionsAdapter extends RecyclerView.Adapter<CustomScoresViewHolder> {
    /**
     * The adapter's own list, filled by setOptions, so later changes to the caller's list do not
     * change the rows.
     */
    private final List<ScoringState> options = new ArrayList<>();
    private Consumer<String> clickListener;

    public void setOptions(List<ScoringState> options) {
        this.options.clear();
        if (options != null) {
            this.options.addAll(options);
        }
        notifyDataSetChanged();
    }

    public void setOnOptionClickListener(Consumer<String> clickListener) {
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public CustomScoresViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CustomScoresViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_custom_score, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CustomScoresViewHolder holder, int position) {
        ScoringState option = options.get(position);
        holder.bind(option);
        // Set again on each bind, so a recycled row reports the option it now shows (captured
        // here), not the one it showed before.
        holder.itemView.setOnClickListener(view -> {
            if (clickListener != null) {
                clickListener.accept(option.id);
            }
        });
    }

    @Override
    public int getItemCount() {
        return options.size();
    }
}
