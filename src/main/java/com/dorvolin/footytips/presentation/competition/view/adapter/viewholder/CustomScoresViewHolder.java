/*
 * Shows one scoring option as a title and value pair taken from a ScoringState, with both
 * TextViews bound by ButterKnife in the constructor.
 */
package com.dorvolin.footytips.presentation.competition.view.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvolin.footytips.R;

import scoring.ScoringState;

public class CustomScoresViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.option_title)
    TextView title;

    @BindView(R.id.option_value)
    TextView value;

    public CustomScoresViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Both texts are read from the item on each bind, so a recycled row shows only the latest
     * state.
     */
    public void bind(ScoringState item) {
        title.setText(item.getTitle());
        value.setText(item.getValue());
    }
}
