/*
 * Shows one round value and one season value, both formatted by formatNumber, and labels them
 * according to the league type.
 */
package com.dorvolin.footytips.presentation.tipping.view.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvolin.footytips.R;

import z7.LeagueConfigModel;

import model.RoundTotals;

import util.StringUtils;

public class ResultsViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.this_round_label)
    TextView roundLabelView;

    @BindView(R.id.this_round_value)
    TextView roundValueView;

    @BindView(R.id.season_total_label)
    TextView totalLabelView;

    @BindView(R.id.season_total_value)
    TextView totalValueView;

    private final Context context;

    public ResultsViewHolder(View view) {
        super(view);
        this.context = view.getContext();
        ButterKnife.bind(this, view);
    }

    public void bindResults(RoundTotals results, int currentRound, LeagueConfigModel leagueConfig) {

        roundValueView.setText(StringUtils.formatNumber(results.roundTotal));
        totalValueView.setText(StringUtils.formatNumber(results.seasonTotal));

        // Types 1 and 2 label the values as round title and season; type 3 relabels the same two
        // numbers as current and longest streak. Any other type leaves the labels untouched, so a
        // recycled holder keeps the labels it last showed.
        switch (leagueConfig.type) {
            case 1:
            case 2:
                roundLabelView.setText(StringUtils.getRoundTitle(context, leagueConfig, currentRound, true));
                totalLabelView.setText(context.getString(R.string.label_season));
                break;

            case 3:
                roundLabelView.setText(context.getString(R.string.label_current_streak));
                totalLabelView.setText(context.getString(R.string.label_longest_streak));
                break;

            default:
                break;
        }

    }

}
