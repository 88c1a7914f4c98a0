package container;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvolin.footytips.R;
import com.dorvolin.footytips.presentation.competition.view.adapter.viewholder.ScoringOptionViewHolder;

import scoring.ScoringState;

/**
 * Lists the options of one scoring group as radio rows. The rows write the choice into the shared
 * ScoringState; each change redraws the list so only the chosen row stays checked.
 */
public class ScoringOptionContainer extends RecyclerView.Adapter<ScoringOptionViewHolder> {

    /** Hears that the chosen option, or its modifier and apply-to defaults, changed. */
    public interface ScoringOptionListener {
        void onScoringChanged();
    }

    private ScoringState selection;

    private final ScoringOptionListener changeListener = this::notifyDataSetChanged;

    public void setSelected(ScoringState selection) {
        this.selection = selection;
        notifyDataSetChanged();
    }

    /** The scoring state with the choice made in the rows, or null before setSelected. */
    public ScoringState getSelectedOption() {
        return selection;
    }

    @NonNull
    @Override
    public ScoringOptionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_scoring_option, parent, false);
        return new ScoringOptionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ScoringOptionViewHolder holder, int position) {
        holder.bind(selection, position, changeListener);
    }

    @Override
    public int getItemCount() {
        return selection == null ? 0 : selection.options.size();
    }
}
