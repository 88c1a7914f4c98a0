/*
 * Shows one cell per match column for a single ladder rung. setFlags supplies the columns and
 * their count, setRung supplies the user whose tips fill them, and either setter redraws every
 * cell. Binding looks up the rung's tip by the column's event id and turns its team id into text
 * through the column's codeOf. Cells are TextViews built in code, each with a fixed width and the
 * full height of the row.
 */
package flags;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvolin.footytips.R;
import com.dorvolin.footytips.domain.tipping.entity.TipDataEntity;

import java.util.ArrayList;
import java.util.List;

import ladder.Rung;
import paging.Tip;

/**
 * A rung's who-tipped-what columns: for each match of the round (flags), the team the rung's user
 * tipped, by short code, on the colour of its outcome (correct, wrong, not played yet), with the
 * margin tipped when showMargins; "-" where they tipped nothing.
 */
public class FlagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final boolean showMargins;
    private Rung rung;
    private List<Tip> flags = new ArrayList<>();

    public FlagAdapter(Context context, boolean showMargins) {
        this.context = context;
        this.showMargins = showMargins;
    }

    public void setRung(Rung rung) {
        this.rung = rung;
        notifyDataSetChanged();
    }

    public void setFlags(List<Tip> flags) {
        // A null list becomes an empty one, so getItemCount and binding never read a null list.
        this.flags = flags != null ? flags : new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return flags.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView cell = new TextView(context);
        cell.setLayoutParams(new RecyclerView.LayoutParams(context.getResources().getDimensionPixelSize(R.dimen.ladder_fixture_width),
                ViewGroup.LayoutParams.MATCH_PARENT));
        cell.setGravity(Gravity.CENTER);
        cell.setTextColor(ContextCompat.getColor(context, R.color.espn_text_charcoal));
        return new RecyclerView.ViewHolder(cell) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Tip match = flags.get(position);
        // Until a rung is set, every cell shows "-" on the open colour.
        TipDataEntity tip = rung == null ? null : rung.tipFor(match.eventId);
        TextView cell = (TextView) holder.itemView;
        // With no tip, or a tip without a team, the cell shows "-". Otherwise whatever codeOf
        // returns decides the text, and a null from it also gives "-".
        String team = tip == null || tip.getTeamId() == null ? null : match.codeOf(tip.getTeamId());
        if (team == null) {
            cell.setText("-");
        } else {
            // A margin is added only when above 0; for example, code "ABC" with margin 12 reads
            // "ABC 12".
            cell.setText(showMargins && tip.getMargin() > 0 ? team + " " + tip.getMargin() : team);
        }
        // An ungraded tip (null) and a missing tip both take the open colour; only a graded tip
        // picks the correct or wrong colour.
        Boolean correct = tip == null ? null : tip.isCorrect();
        cell.setBackgroundColor(ContextCompat.getColor(context, correct == null ? R.color.ladder_tip_open
                : correct ? R.color.ladder_tip_correct : R.color.ladder_tip_wrong));
    }
}
