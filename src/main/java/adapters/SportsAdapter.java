package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvolin.footytips.R;
import com.dorvolin.footytips.presentation.competition.view.adapter.viewholder.SelectSportViewHolder;

import java.util.ArrayList;
import java.util.List;

import league.League;

/**
 * The leagues a competition plays in, one row each (name, season, status and sport icon), as its
 * sports dialog lists them; the rows are not picked, so they show no arrow.
 */
public class SportsAdapter extends RecyclerView.Adapter<SelectSportViewHolder> {
    private final LayoutInflater inflater;
    private List<League> leagues = new ArrayList<>();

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
        holder.bindWithArrow(leagues.get(position), false);
    }
}
