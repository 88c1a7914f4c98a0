/*
 * Builds a match preview list from one match and its form streaks. Row 0 is the match row, and
 * each later row maps to streaks.items at position minus one. bindMatch and setFormStreaks each
 * replace their part and refresh the whole list. No rows exist until a match is bound, whatever
 * the streaks hold. Rows typed "form" bind the whole streaks object. The other rows bind one
 * head-to-head entry, picked by counting the "headToHead" items before them.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvolin.footytips.R;
import com.dorvolin.footytips.presentation.tipping.view.adapter.viewholder.BaseTeamsViewHolder;
import com.dorvolin.footytips.presentation.tipping.view.adapter.viewholder.HeadToHeadViewHolder;
import com.dorvolin.footytips.presentation.tipping.view.adapter.viewholder.RecentFormViewHolder;
import com.dorvolin.footytips.presentation.tipping.view.adapter.viewholder.TeamsDrawViewHolder;

import g8.TipModel2;
import items.PreviewItem;
import league.League;
import model.FormStreaks;
import presenter.StakePresenter;
import z7.Match;

/**
 * A match preview's list: the match with its teams to tip (the tip waiting, else the tip made),
 * then the preview's parts: the teams' form, and one row per past meeting.
 */
public class MatchPreviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int MATCH = 0;
    private static final int MATCH_DRAW = 1;
    private static final int FORM = 2;
    private static final int HEAD_TO_HEAD = 3;

    private final LayoutInflater inflater;
    private final StakePresenter presenter;
    private League league;
    private Match match;
    private int gameType;
    private TipModel2 tip;
    /**
     * Starts as a fresh instance, so the count and view type lookups have an object to read before
     * setFormStreaks is first called.
     */
    private FormStreaks streaks = new FormStreaks();

    public MatchPreviewAdapter(Context context, StakePresenter presenter) {
        this.inflater = LayoutInflater.from(context);
        this.presenter = presenter;
    }

    public void setFormStreaks(FormStreaks streaks) {
        this.streaks = streaks;
        notifyDataSetChanged();
    }

    public void bindMatch(League league, Match match, int gameType, TipModel2 tip, TipModel2 pendingTip) {
        this.league = league;
        this.match = match;
        this.gameType = gameType;
        // A pending tip is used only when it belongs to this match; otherwise the given tip is
        // shown. E.g. pendingTip.matchId 12 with match.id 12 shows the pending tip, but with
        // match.id 15 it shows tip. A null pendingTip never reads match.id.
        this.tip = pendingTip != null && pendingTip.matchId == match.id ? pendingTip : tip;
        notifyDataSetChanged();
    }

    private boolean hasMatch() {
        return match != null;
    }

    @Override
    public int getItemCount() {
        // The streak rows count only once a match is bound, because position 0 must be the match
        // row for the position-minus-one mapping to hold.
        return (hasMatch() ? 1 : 0) + (hasMatch() ? streaks.items.size() : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return match.drawAllowed ? MATCH_DRAW : MATCH;
        }
        // Any item whose type is not "form" is shown as a head-to-head row.
        return "form".equals(streaks.items.get(position - 1).type) ? FORM : HEAD_TO_HEAD;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case MATCH:
                return new BaseTeamsViewHolder(inflater.inflate(R.layout.list_item_tipping_teams, parent, false), presenter);
            case MATCH_DRAW:
                return new TeamsDrawViewHolder(inflater.inflate(R.layout.list_item_tipping_teams_draw, parent, false), presenter);
            case FORM:
                return new RecentFormViewHolder(inflater.inflate(R.layout.list_item_recent_form, parent, false));
            default:
                return new HeadToHeadViewHolder(inflater.inflate(R.layout.list_item_head_to_head, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Binds the tip chosen in bindMatch; the other arguments are the same on every bind.
        if (holder instanceof BaseTeamsViewHolder) {
            ((BaseTeamsViewHolder) holder).bind(match, gameType, tip, false, null, false, true);
        } else if (holder instanceof RecentFormViewHolder) {
            ((RecentFormViewHolder) holder).bindForm(league, match, streaks);
        } else {
            // The meeting index is the number of "headToHead" items before this row's item, which
            // sits at position - 1. E.g. items [form, headToHead, headToHead] at position 3: the
            // loop checks indices 0 and 1 and finds one. It then binds streaks.headToHead.get(1)
            // with true, since 1 is odd, so the flag alternates from one meeting to the next.
            int meeting = 0;
            for (int i = 0; i < position - 1; i++) {
                meeting += "headToHead".equals(streaks.items.get(i).type) ? 1 : 0;
            }
            ((HeadToHeadViewHolder) holder).bind(streaks.headToHead.get(meeting), meeting % 2 == 1);
        }
    }
}
