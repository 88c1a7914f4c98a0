/*
 * Lists competitions from the paging model in a single row type and leaves positions past the
 * items to the PagingAdapter superclass. When a selection listener was set before binding, tapping
 * a row reports that competition's id through OnCompSelectedListener. Binding fills the row first
 * and then calls the superclass.
 */
package com.dorvolin.footytips.presentation.competition.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvolin.footytips.R;
import com.dorvolin.footytips.presentation.competition.view.adapter.viewholder.SearchCompViewHolder;
import com.dorvolin.footytips.presentation.view.adapter.PagingAdapter;

import contract.SearchListener;

import com.dorvolin.footytips.presentation.competition.model.CompetitionModel;

public class SearchCompsAdapter extends PagingAdapter<CompetitionModel, SearchListener> {
    /**
     * Receives the id of the competition whose row was tapped.
     */
    public interface OnCompSelectedListener {
        void onSelected(int compId);
    }

    private static final int VIEW_TYPE_COMPETITION = 1;

    /**
     * May be null; rows bound while it is null get no click listener from this adapter.
     */
    private OnCompSelectedListener listener;

    public SearchCompsAdapter(Context context, SearchListener presenter) {
        super(context, presenter, false);
    }

    /**
     * Reached only from the click lambda; passes the competition's id to the listener.
     */
    private void notifySelected(CompetitionModel competition, View view) {
        listener.onSelected(competition.getId());
    }

    @Override
    public int getItemViewType(int position) {
        final int viewType;

        // No header rows come first, so a position indexes model.items directly: positions 0 to
        // size-1 are competitions.
        if (position < model.items.size()) {
            viewType = VIEW_TYPE_COMPETITION;
        } else {
            viewType = super.getItemViewType(position);
        }

        return viewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int relativePosition) {
        if (holder instanceof SearchCompViewHolder) {
            CompetitionModel competition = model.items.get(relativePosition);
            ((SearchCompViewHolder) holder).bind(competition);
            // The listener is checked at bind time. A listener set later applies only to rows
            // bound after it is set.
            if (listener != null) {
                // The lambda captures this row's competition, so the tap reports the model the row
                // was bound with.
                holder.itemView.setOnClickListener(view -> notifySelected(competition, view));
            }
        }
        // The superclass binding runs after the competition binding here, the reverse of the other
        // adapters.
        super.onBindViewHolder(holder, relativePosition);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final RecyclerView.ViewHolder holder;

        switch (viewType) {
            case VIEW_TYPE_COMPETITION:
                holder = new SearchCompViewHolder(inflateView(R.layout.list_item_competition, parent));
                break;
            default:
                holder = super.onCreateViewHolder(parent, viewType);
                break;
        }

        return holder;
    }

    public void setOnCompSelectedListener(OnCompSelectedListener listener) {
        // Affects only rows bound after this call.
        this.listener = listener;
    }
}
