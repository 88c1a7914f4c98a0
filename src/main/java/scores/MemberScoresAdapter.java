/*
 * Lists one member's rounds, each row showing the round score and the adjusted value or a "none"
 * text. setItems copies the given scores, dropping rounds past the game type's round count. Taps
 * and swipes only reach the presenter while editable is true. Since filtering happens only in
 * setItems, the game type must be set before the items for the round limit to apply.
 */
package scores;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvolin.footytips.R;

import java.util.ArrayList;
import java.util.List;

import base.ItemStateProvider;
import contract.ScoresPresenter;
import entity.ScoreItem;
import z7.LeagueConfigModel;

/**
 * A member's rounds on one ladder: each round's score and the admin's adjusted score. Once
 * editable, a tap picks the round to change and a swipe clears its adjusted score.
 */
public class MemberScoresAdapter extends RecyclerView.Adapter<MemberScoresAdapter.RoundHolder> implements ItemStateProvider {
    private final LayoutInflater inflater;
    private final ScoresPresenter presenter;
    /**
     * Owned by the adapter; it is refilled in place so the adapter never keeps the caller's list.
     */
    private final List<ScoreItem> items = new ArrayList<>();
    @Nullable
    private LeagueConfigModel gameType;
    /**
     * Read when a tap or swipe happens, so changing it needs no rebind.
     */
    private boolean editable;

    public MemberScoresAdapter(Context context, ScoresPresenter presenter) {
        this.inflater = LayoutInflater.from(context);
        this.presenter = presenter;
        // Ids come from round numbers, so RecyclerView matches rows across refreshes by round.
        setHasStableIds(true);
    }

    /** The ladder's game type: rounds past its round count are not listed. */
    public void setGameType(@Nullable LeagueConfigModel gameType) {
        // Already held items are not filtered again; only the next setItems applies the new round
        // count.
        this.gameType = gameType;
        notifyDataSetChanged();
    }

    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setItems(List<ScoreItem> scores) {
        items.clear();
        for (ScoreItem score : scores) {
            // A null game type or a round count of zero or less keeps every round. With roundCount
            // 23, round 23 is kept and round 24 is dropped.
            if (gameType == null || gameType.roundCount <= 0 || score.getRound() <= gameType.roundCount) {
                items.add(score);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // The round number is the row id, so each round is expected to appear once in the list.
        return items.get(position).getRound();
    }

    @NonNull
    @Override
    public RoundHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RoundHolder(inflater.inflate(R.layout.list_item_member_score, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RoundHolder holder, int position) {
        ScoreItem score = items.get(position);
        Context context = holder.itemView.getContext();
        holder.roundView.setText(context.getString(R.string.competition_member_score_round, score.getRound()));
        holder.scoreView.setText(String.valueOf(score.getRoundScore()));
        // A null value means no adjustment and shows the "none" string; a value of 0 is shown as
        // "0".
        holder.adjustedView.setText(score.getValue() == null ? context.getString(R.string.competition_member_score_none)
                : String.valueOf(score.getValue()));
        // The listener captures this row's ScoreItem and checks editable at tap time.
        holder.itemView.setOnClickListener(view -> {
            if (editable) {
                presenter.selectScore(score);
            }
        });
    }

    /** A swiped round loses its adjusted score; the row comes back. */
    @Override
    public void showConfirmDelete(int position, int height) {
        // The presenter clears the value only for a valid position while editable; the row is
        // always refreshed afterward so a swiped row is drawn again.
        if (editable && position >= 0 && position < items.size()) {
            presenter.clearScoreValue(items.get(position));
        }
        notifyItemChanged(position);
    }

    /**
     * Holds the three text views looked up once per inflated row, so binding does not search by id
     * again.
     */
    static class RoundHolder extends RecyclerView.ViewHolder {
        final TextView roundView;
        final TextView scoreView;
        final TextView adjustedView;

        RoundHolder(View itemView) {
            super(itemView);
            roundView = itemView.findViewById(R.id.roundView);
            scoreView = itemView.findViewById(R.id.roundScoreView);
            adjustedView = itemView.findViewById(R.id.adjustedScoreView);
        }
    }
}
