/*
 * Adapts a paged list of competition members. Positions below getHeaderCount show a single
 * no-results row, positions up to the item count show member rows, and later positions go to the
 * PagingAdapter superclass. A delete flow runs through pendingDeletePosition: showConfirmDelete
 * swaps one member row for a confirmation row, onCancelled swaps it back, and onConfirmed asks the
 * presenter to delete that member. When the next model arrives with exactly one fewer item,
 * setModel animates that row's removal instead of refreshing the whole list. setFilter rebinds
 * every row only when the admin flag changes.
 */
package com.dorvolin.footytips.presentation.competition.view.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvolin.footytips.R;
import com.dorvolin.footytips.presentation.competition.view.adapter.viewholder.CompetitionMemberViewHolder;
import com.dorvolin.footytips.presentation.competition.view.adapter.viewholder.ConfirmDeleteViewHolder;
import com.dorvolin.footytips.presentation.view.adapter.PagingAdapter;
import com.dorvolin.footytips.presentation.view.adapter.viewholder.NoResultsViewHolder;

import base.ItemStateProvider;

import contract.MembersListener;

import paging.PagingModel2;

import suggestion.MemberModel;
import suggestion.MembersStateModel;

import util.StringUtils;

public class MembersAdapter extends PagingAdapter<MemberModel, MembersListener> implements
        ConfirmDeleteViewHolder.DeleteCallback, ItemStateProvider {

    /**
     * getItemViewType returns these ids and onCreateViewHolder switches on them; it passes any
     * other id to the superclass.
     */
    private static final int VIEW_TYPE_MEMBER = 1;
    private static final int VIEW_TYPE_NO_RESULTS = 2;
    private static final int VIEW_TYPE_DELETE_CONFIRM = 3;

    /**
     * Admin flag from the last setFilter call. It starts false, so a first filter with admin false
     * triggers no refresh.
     */
    private boolean lastFlagState;
    /**
     * Item count of the model last passed to setModel, used to detect that exactly one member was
     * removed.
     */
    private int previousSize;

    private MembersStateModel filter = new MembersStateModel();
    private boolean paidVisible;
    /**
     * Adapter position currently showing the delete confirmation, or -1 for none; at most one row
     * is in that state at a time.
     */
    private int pendingDeletePosition;
    /**
     * Height passed to showConfirmDelete, applied to the confirmation row's layout params when it
     * binds.
     */
    private int confirmHeight;

    public MembersAdapter(Context context, MembersListener presenter, boolean showsTitle) {
        super(context, presenter, showsTitle);
        // Each row's stable id comes from getItemId, which uses the member id.
        setHasStableIds(true);
        pendingDeletePosition = -1;
    }

    @Override
    public void onConfirmed() {
        // After a cancel, or after setModel has cleared the pending position, a confirm does
        // nothing.
        if (pendingDeletePosition != -1) {
            // The id is narrowed from long to int. The row stays a confirmation row until the
            // presenter delivers a new model through setModel.
            presenter.deleteMember((int) getItemId(pendingDeletePosition));
        }
    }

    @Override
    public void showConfirmDelete(int position, int height) {
        // Dismiss any confirmation already showing
        onCancelled();

        // onCancelled has already restored the old row. Notifying the new position makes
        // getItemViewType return VIEW_TYPE_DELETE_CONFIRM for it, so a confirmation holder is
        // created there.
        pendingDeletePosition = position;
        confirmHeight = height;
        notifyItemChanged(pendingDeletePosition);
    }

    @Override
    public void onCancelled() {
        if (pendingDeletePosition != -1) {
            // The position is cleared before notifying so that the rebind of the old row sees a
            // member row again.
            final int old = pendingDeletePosition;
            pendingDeletePosition = -1;
            notifyItemChanged(old);
        }
    }

    @Override
    public long getItemId(int position) {
        final MemberModel item = getItem(position);
        final long id;
        if (item != null) {
            id = item.id;
        } else {
            // When getItem yields no member for the position, -1 stands in as the id.
            id = -1;
        }
        return id;
    }

    @Override
    public int getItemViewType(int position) {
        final int viewType;

        // When getHeaderCount returns 1, position 0 is the no-results row; when it returns 0 this
        // branch never matches.
        if (position < getHeaderCount()) {
            viewType = VIEW_TYPE_NO_RESULTS;
        } else if (position < model.items.size()) {
            viewType = position == pendingDeletePosition ? VIEW_TYPE_DELETE_CONFIRM : VIEW_TYPE_MEMBER;
        } else {
            viewType = super.getItemViewType(position);
        }

        return viewType;
    }

    @Override
    public int getHeaderCount() {
        // A search that has found nobody, with no page left to load, shows the no-results row.
        return model.items.isEmpty() && !model.hasMore && !StringUtils.isBlank(presenter.getSearchText()) ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int relativePosition) {
        // The superclass binds first; then the holder's own type picks the specific binding.
        super.onBindViewHolder(holder, relativePosition);

        if (holder instanceof CompetitionMemberViewHolder) {
            final MemberModel member = getItem(relativePosition);
            // getItemCount may include rows the superclass counts. The member at the last adapter
            // position gets lastItem true and hides its divider.
            final boolean lastItem = relativePosition == getItemCount() - 1;
            ((CompetitionMemberViewHolder) holder).bind(member, filter, lastItem, paidVisible);
        } else if (holder instanceof NoResultsViewHolder) {
            ((NoResultsViewHolder) holder).bindEmptyState(3);
        } else if (holder instanceof ConfirmDeleteViewHolder) {
            // The confirmation row takes the height passed to showConfirmDelete. Example: a call
            // with height 180 makes this row 180 px tall.
            holder.itemView.getLayoutParams().height = confirmHeight;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final RecyclerView.ViewHolder holder;

        switch (viewType) {
            case VIEW_TYPE_MEMBER:
                holder = new CompetitionMemberViewHolder(inflateView(R.layout.list_item_competition_member, parent),
                        presenter);
                break;
            case VIEW_TYPE_DELETE_CONFIRM:
                holder = new ConfirmDeleteViewHolder(
                        inflateView(R.layout.list_item_confirm_delete, parent),
                        this);
                break;
            case VIEW_TYPE_NO_RESULTS:
                holder = new NoResultsViewHolder(inflateView(R.layout.list_item_no_results_title_message, parent));
                break;
            default:
                holder = super.onCreateViewHolder(parent, viewType);
                break;
        }

        return holder;
    }

    @Override
    public void setModel(PagingModel2<MemberModel> model) {
        // The pending position is saved and then cleared so that any later rebind shows member
        // rows. Example: previousSize 10, confirmation at 4, new model with 9 items. The model is
        // assigned directly and notifyItemRemoved(4) animates that row away. Any other case goes
        // to super.setModel.
        final int confirmPosition = pendingDeletePosition;
        pendingDeletePosition = -1;
        if (model.items.size() == previousSize - 1 && confirmPosition != -1) {
            this.model = model;
            notifyItemRemoved(confirmPosition);
        } else {
            super.setModel(model);
        }
        // This is recorded after either branch, so the next call compares against this model's
        // size.
        previousSize = model.items.size();
    }

    public void setPaidVisible(boolean paidVisible) {
        // Nothing is notified here, so the new value shows only on rows bound afterwards.
        this.paidVisible = paidVisible;
    }

    public void setFilter(MembersStateModel filter) {
        this.filter = filter;
        // The admin flag decides between the paid toggle and the paid icon in every member row. A
        // change drops any confirmation and rebinds all rows. Other filter changes, such as paid
        // overrides, are stored and appear only as rows rebind.
        if (lastFlagState != filter.isAdmin()) {
            lastFlagState = filter.isAdmin();
            pendingDeletePosition = -1;
            notifyDataSetChanged();
        }
    }
}
