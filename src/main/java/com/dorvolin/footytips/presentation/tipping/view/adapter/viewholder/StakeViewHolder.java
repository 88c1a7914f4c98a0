/*
 * Displays one stake on a match: its date, points, odds or a no-odds label, a flag image, and a
 * lock icon, outcome and remove action whose visibility follows the match state. bindStake stores
 * the stake it shows so that removeTip, triggered by the click listener in the binding class, can
 * pass that stake to the presenter with a new RemoveTipRequest.
 */
package com.dorvolin.footytips.presentation.tipping.view.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvolin.footytips.R;
import com.squareup.picasso.Picasso;

import z7.Match;
import z7.RemoveTipRequest;

import image.PicassoProvider;

import g8.TipModel2;

import presenter.StakePresenter;

import util.DateFormatter;
import util.ImageLoader2;
import util.OddsUtils;

public class StakeViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.date_staked)
    TextView dateView;

    @BindView(R.id.stake_flag)
    ImageView flagView;

    @BindView(R.id.stake_odds)
    TextView oddsView;

    @BindView(R.id.stake_points)
    TextView pointsView;

    @BindView(R.id.stake_outcome)
    TextView outcomeView;

    @BindView(R.id.stake_remove_icon)
    View removeAction;

    @BindView(R.id.stake_lock_icon)
    View lockView;

    /**
     * Both colours are resolved once here and reused on every bind to colour the outcome.
     */
    private final int greenColor;
    private final int redColor;

    private final StakePresenter presenter;
    private final Context context;
    private final Picasso picasso;

    /**
     * Holds the stake from the latest bindStake; removeTip sends this stake, not the one shown
     * when the holder was created.
     */
    private TipModel2 stake;

    public StakeViewHolder(View view, StakePresenter presenter) {
        super(view);
        this.context = view.getContext();
        this.presenter = presenter;

        ButterKnife.bind(this, view);

        greenColor = ContextCompat.getColor(context, R.color.espn_text_green);
        redColor = ContextCompat.getColor(context, R.color.espn_text_red);

        this.picasso = PicassoProvider.forView(view);
    }

    public void bindStake(Match match, TipModel2 stake) {
        this.stake = stake;

        dateView.setText(DateFormatter.formatDate(context, stake.date));

        pointsView.setText(context.getString(R.string.stake_points, stake.points));

        // The no-odds label replaces the odds when the match hides odds or OddsUtils reports the
        // stake's odds as no odds.
        if (match.oddsHidden || OddsUtils.isNoOdds(stake.odds)) {
            oddsView.setText(R.string.tipping_no_odds);
        } else {
            oddsView.setText(context.getString(R.string.dollar_format, stake.odds));
        }

        ImageLoader2.loadImage(picasso, stake.flagUrl, flagView, false);

        // State 0 shows only the remove action, 1 only the lock icon, 2 only the outcome; other
        // states leave all three as they were last set.
        switch (match.state) {
            case 0:
                lockView.setVisibility(View.GONE);
                outcomeView.setVisibility(View.GONE);
                removeAction.setVisibility(View.VISIBLE);
                break;

            // locked
            case 1:
                lockView.setVisibility(View.VISIBLE);
                outcomeView.setVisibility(View.GONE);
                removeAction.setVisibility(View.GONE);
                break;

            // graded
            case 2:
                lockView.setVisibility(View.GONE);
                outcomeView.setVisibility(View.VISIBLE);
                removeAction.setVisibility(View.GONE);
                outcomeView.setText(context.getString(R.string.stake_points, stake.outcomePoints));

                // With correct null the outcome keeps its current text colour, which on a recycled
                // holder may come from a previous stake.
                if (stake.correct != null) {
                    outcomeView.setTextColor(stake.correct ? greenColor : redColor);
                }
                break;
        }
    }

    /**
     * Called through the debouncing click listener that the binding class puts on the remove icon.
     */
    @OnClick(R.id.stake_remove_icon)
    public void removeTip() {
        presenter.removeTip(stake, new RemoveTipRequest());
    }
}
