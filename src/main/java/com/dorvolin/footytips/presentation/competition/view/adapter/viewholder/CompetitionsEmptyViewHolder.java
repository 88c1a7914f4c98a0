package com.dorvolin.footytips.presentation.competition.view.adapter.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for an empty competitions list, built on the row's item view.
 */
public class CompetitionsEmptyViewHolder extends RecyclerView.ViewHolder {
    protected CompetitionsEmptyViewHolder(View itemView) {
        super(itemView);
    }
}
