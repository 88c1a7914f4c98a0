/*
 * Base RecyclerView adapter for lists loaded in pages. Item rows come from a PagingModel2,
 * optional header rows sit before them, and one loading row follows them while the model has more.
 * Binding that loading row asks the presenter for the next page. The next model comes back through
 * setModel, which turns the model's change type into the narrowest notify call. Subclasses supply
 * headers, item view types and their holders, while this class builds only the loading holder.
 * Positions pass through toModelPosition and toAdapterPosition, which differ by getHeaderCount.
 */
package com.dorvolin.footytips.presentation.view.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import mvp.Presenter;

import com.dorvolin.footytips.R;

import java.util.Locale;

import recycler.BaseRecyclerAdapter;
import recycler.LoadingStateProvider;
import recycler.LoadingViewHolder;

import paging.Identifiable;
import paging.PagingModel2;

public abstract class PagingAdapter<M extends Identifiable, P extends Presenter> extends BaseRecyclerAdapter implements
        LoadingStateProvider {

    /**
     * Id of the trailing loading row when stable ids are on.
     */
    public static final Long LOADING_ID = -2L;
    private final Handler mainHandler;
    protected final P presenter;
    private final LayoutInflater inflater;

    protected PagingModel2<M> model;
    private boolean loadingViewShown;
    /**
     * True until the first setModel, which forces a full refresh whatever the change type.
     */
    private boolean initialLoad;

    public PagingAdapter(Context context, P presenter, boolean hasMore) {
        inflater = LayoutInflater.from(context);
        this.presenter = presenter;
        model = new PagingModel2<>(hasMore);
        initialLoad = true;
        this.mainHandler = new Handler(context.getMainLooper());
    }

    @Override public boolean isLoadingViewShown() {
        return loadingViewShown;
    }

    @Override
    public int getItemCount() {
        // For example, 2 headers, 5 items and hasMore give 8 rows, and the last of them is the
        // loading row.
        return getHeaderCount() + getModelCount() + (model.hasMore ? 1 : 0);
    }

    @Override public long getItemId(int position) {
        if(!hasStableIds()) return -1;

        M item = getItem(position);
        if(item != null) return item.getId();
        if (position < getHeaderCount()) {
            // header ids start below -2 so they never collide with NO_ID (-1) or LOADING_ID (-2)
            return -position-3;
        }
        // Positions past the headers with no item, such as the trailing loading row, fall through
        // to here.
        return LOADING_ID;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning -1 sends a position to the loading holder in onCreateViewHolder, so subclasses
        // give their own rows other types.
        return -1;
    }

    public int getHeaderCount() {
        return 0;
    }

    protected M getItem(int adapterPosition) {
        int modelPosition = toModelPosition(adapterPosition);
        // Header and loading positions map outside the list and yield null.
        if (modelPosition >= 0 && modelPosition < model.items.size()) {
            return (M) model.items.get(modelPosition);
        }
        return null;
    }

    protected int toAdapterPosition(int modelPosition) {
        return modelPosition + getHeaderCount();
    }

    protected int toModelPosition(int adapterPosition) {
        return adapterPosition - getHeaderCount();
    }

    protected int getModelCount() {
        return model.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof LoadingViewHolder) {
            // The loading row sits last, so binding it as it scrolls into view is what triggers
            // fetching the next page.
            presenter.loadNextPage();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType != -1) {
            throw new IllegalStateException("Super class should handle creating its own view types: "
                    + getClass().getSimpleName());
        }
        return new LoadingViewHolder(inflateView(R.layout.list_item_paging_loading, parent));
    }

    protected View inflateView(int layoutResId, ViewGroup parent) {
        return inflater.inflate(layoutResId, parent, false);
    }

    protected boolean hasMore() {
        return model.canLoadMore();
    }

    public void setHasMore(boolean more) {
        model.hasMore = more;
    }

    public void setModel(PagingModel2<M> model) {
        if (model == this.model) {
            // The model shown, handed over again (to a new observer of its LiveData): nothing changed.
            return;
        }
        log("setModel: " + model);
        // The first model, and any model with CHANGE_ALL, refreshes everything. Later typed
        // changes notify only the affected positions.
        if (!initialLoad && model.changeType != PagingModel2.CHANGE_ALL) {
            int adapterPosition = toAdapterPosition(model.changePosition);
            switch (model.changeType) {
                case PagingModel2.CHANGE_REMOVED:
                    this.model = model;

                    log("Removed at " + adapterPosition);
                    notifyItemRemoved(adapterPosition);
                    break;
                case PagingModel2.CHANGE_ADDED:
                    this.model = model;

                    log("Added at " + adapterPosition);
                    notifyItemInserted(adapterPosition);
                    break;
                case PagingModel2.CHANGE_PAGED:
                    log("Paged at " + adapterPosition);

                    // The old model's hasMore tells whether a loading row sat at the insertion
                    // point and must be removed before the new rows go in.
                    boolean loadingInserted = this.model.hasMore;
                    this.model = model;
                    if (loadingInserted) {
                        // isLoadingViewShown reports true only while the removal notify runs.
                        loadingViewShown = true;
                        log(String.format(Locale.US,
                                "notify loading view removed from %d", adapterPosition));
                        notifyItemRemoved(adapterPosition);
                    }
                    // Counts every row from the change point to the end of the new list. For
                    // example, with 1 header and changePosition 10, adapterPosition is 11. A new
                    // model of 20 items with hasMore gives 22 rows, so 11 are inserted: 10 items
                    // plus the new loading row.
                    int itemCount = getItemCount() - adapterPosition;
                    log(String.format(Locale.US, "notify %d inserted at %d", itemCount, adapterPosition));
                    loadingViewShown = false;
                    notifyItemRangeInserted(adapterPosition, itemCount);
                    break;
            }
        } else {
            this.model = model;
            log("notify changed");
            notifyDataSetChanged();
        }
        initialLoad = false;

        // posted so the model's events run after this adapter update
        if (model.changeType != PagingModel2.CHANGE_ALL) {
            mainHandler.post(() -> model.triggerEvents());
        }
    }
}
