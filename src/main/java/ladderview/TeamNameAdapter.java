/*
 * Heading adapter for the who-tipped-what columns. setTeams replaces the match list and redraws
 * every cell, onCreateViewHolder builds a fixed-width centred TextView in code, and
 * onBindViewHolder writes one match's label into it.
 */
package ladderview;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvolin.footytips.R;

import java.util.ArrayList;
import java.util.List;

import paging.Tip;

/**
 * The who-tipped-what heading: one column per match of the round, "home v away" by the teams'
 * short codes (abbreviated) or names, as wide as a row's tip columns.
 */
public class TeamNameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final boolean abbreviated;
    private List<Tip> teams = new ArrayList<>();

    public TeamNameAdapter(Context context, boolean abbreviated) {
        this.context = context;
        this.abbreviated = abbreviated;
    }

    /**
     * A null list is kept as an empty one, so getItemCount and binding never see null.
     */
    public void setTeams(List<Tip> teams) {
        this.teams = teams != null ? teams : new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return teams.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView cell = new TextView(context);
        // Each cell takes the ladder_fixture_width dimension, so the heading lines up column by
        // column with the rows' tip lists.
        cell.setLayoutParams(new RecyclerView.LayoutParams(context.getResources().getDimensionPixelSize(R.dimen.ladder_fixture_width),
                ViewGroup.LayoutParams.WRAP_CONTENT));
        cell.setGravity(Gravity.CENTER);
        cell.setMaxLines(2);
        cell.setTextColor(ContextCompat.getColor(context, R.color.espn_text_charcoal));
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
        return new RecyclerView.ViewHolder(cell) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // With abbreviated set, homeCode "A" and awayCode "B" show "A v B"; otherwise the full
        // names are joined the same way.
        Tip match = teams.get(position);
        ((TextView) holder.itemView).setText(abbreviated ? match.homeCode + " v " + match.awayCode
                : match.homeName + " v " + match.awayName);
    }
}
