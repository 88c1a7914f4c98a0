package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvolin.footytips.R;
import com.dorvolin.footytips.presentation.tipping.view.adapter.viewholder.LeagueViewHolder;

import java.util.ArrayList;
import java.util.List;

import league.League;
import model.LeagueSelection;

/**
 * The Tipping tab's leagues: a row for each league with a round to tip and, for a league with a
 * bracket game, a row for its finals bracket. A tap picks the league (or its bracket).
 */
public class LeaguesAdapter extends RecyclerView.Adapter<LeagueViewHolder> {

    /** What the list asks of its screen. */
    public interface Listener {
        void onLeagueSelected(LeagueSelection selection);

        void reloadLeagues();
    }

    private final LayoutInflater inflater;
    private final Listener listener;
    private final List<LeagueSelection> rows = new ArrayList<>();

    public LeaguesAdapter(Context context, Listener listener) {
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    public void setItems(List<League> leagues) {
        rows.clear();
        for (League league : leagues) {
            if (league.currentRound() != null && league.currentRound().type != 3) {
                rows.add(new LeagueSelection(league, false));
            }
            if (league.findGameTypeBySlug("bracket") != null) {
                rows.add(new LeagueSelection(league, true));
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @NonNull
    @Override
    public LeagueViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LeagueViewHolder(inflater.inflate(R.layout.list_item_tipping_league, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LeagueViewHolder holder, int position) {
        LeagueSelection row = rows.get(position);
        holder.bindLeague(row.league, row.isBracket, false);
        holder.itemView.setOnClickListener(v -> listener.onLeagueSelected(row));
    }
}
