package com.dorvolin.footytips.presentation.competition.view.adapter.viewholder;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for an empty competitions list, built with no item view.
 */
public class CompetitionsEmptyViewHolder extends RecyclerView.ViewHolder {
    protected CompetitionsEmptyViewHolder() {
        super(null);
    }
}
