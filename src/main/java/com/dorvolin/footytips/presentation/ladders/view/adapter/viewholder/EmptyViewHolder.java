/*
 * Shows the no-results row of an empty ladder: a fixed title set once in the constructor, and a
 * message that bindRoundTitle replaces on every bind.
 */
package com.dorvolin.footytips.presentation.ladders.view.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvolin.footytips.R;

import holder.BaseViewHolder;

import util.StringUtils;

public class EmptyViewHolder extends BaseViewHolder {
    @BindView(R.id.no_results_title) TextView titleView;
    @BindView(R.id.no_results_message) TextView messageView;

    public EmptyViewHolder(View rootView) {
        super(rootView);
        ButterKnife.bind(this, rootView);
        titleView.setText(R.string.ladder_no_results_title);
    }

    @Override
    public void bindRoundTitle(String roundTitle) {
        // An empty or missing round title falls back to the default no-results message.
        if (StringUtils.isEmpty(roundTitle)) {
            messageView.setText(R.string.ladder_no_results_message);
        } else {
            messageView.setText(roundTitle);
        }
    }
}
