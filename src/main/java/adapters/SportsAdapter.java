package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.util.Consumer;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvolin.footytips.R;
import com.dorvolin.footytips.presentation.competition.view.adapter.viewholder.SelectSportViewHolder;

import java.util.ArrayList;
import java.util.List;

import league.League;

/**
 * The leagues a competition plays in, one row each (name, season, status and sport icon), as its
 * sports dialog lists them; the rows are not picked, so they show no arrow. With a pick listener
 * (the sport picker of competition set-up) each row shows an arrow and a tap picks its league.
 */
public class SportsAdapter extends RecyclerView.Adapter<SelectSportViewHolder> {
    private final LayoutInflater inflater;
    private List<League> leagues = new ArrayList<>();
    private Consumer<League> pickListener;

    public SportsAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Shows the leagues found; keys are the leagues' slugs as the competition lists them (those
     * that were not found have no row).
     */
    public void setData(List<League> leagues, List<String> keys) {
        this.leagues = new ArrayList<>(leagues);
        notifyDataSetChanged();
    }

    public void setOnSportPickedListener(Consumer<League> pickListener) {
        this.pickListener = pickListener;
    }

    @Override
    public int getItemCount() {
        return leagues.size();
    }

    @NonNull
    @Override
    public SelectSportViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SelectSportViewHolder(inflater.inflate(R.layout.list_item_select_sport, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SelectSportViewHolder holder, int position) {
        League league = leagues.get(position);
        holder.bindWithArrow(league, pickListener != null);
        holder.itemView.setOnClickListener(pickListener == null ? null : view -> pickListener.accept(league));
    }
}
