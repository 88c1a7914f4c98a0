/*
 * Inserts a single ad row into another RecyclerView adapter's list and shifts the wrapped
 * adapter's positions around it. Item count, view types, binding, item lookup and range callbacks
 * all translate outer positions through adPosition, and the ad takes a slot only while the wrapped
 * list has items. After attach, a global-layout listener moves the ad next to the first or last
 * visible item once per layout cycle. The layoutPending flag blocks further moves until
 * resetLayoutPending or applyPendingUpdate clears it. Ad views come from the recycledViews pool,
 * and loadAdView only creates a new one through the AdsManager when the pool is empty.
 */
package com.dorvolin.footytips.presentation.ads;

import advertising.AdViewHolder;
import ads.AdConfigHelper;
import ads.AdsManager;
import advertising.DefaultVisibilityCalculator;
import advertising.VisibilityCalculator;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;

import java.util.Deque;
import java.util.LinkedList;
import java.util.Set;

import kotlin.Unit;

import text.DataObserver;

import recycler.BaseRecyclerAdapter;
import recycler.LoadingStateProvider;
import recycler.ItemLookup;
import recycler.ItemRangeListener;

public class AdAdapter extends BaseRecyclerAdapter implements ItemLookup, LoadingStateProvider, ItemRangeListener {

    private final AdsManager adLoader;
    private final RecyclerView.Adapter wrappedAdapter;
    private final int adUnitResId;
    private final int adLayoutResId;
    private final boolean useSmallAd;
    /**
     * Shared set that receives every ad view created here; its size at that moment is passed to
     * the AdsManager for each new view.
     */
    private final Set<AdManagerAdView> adViews;

    private final LayoutInflater inflater;
    private final RecyclerView.AdapterDataObserver dataObserver;

    /**
     * Paused ad views waiting for reuse: recycleView adds them at the tail, loadAdView takes from
     * the head, and detaching empties the queue.
     */
    private @NonNull
    final Deque<AdManagerAdView> recycledViews;
    protected ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    private final int adRequestConfig;
    private final int adFormat;

    public interface AdSlotProvider {
        boolean isPositionAllowed(int position);

        int getStartOffset();

        Integer getMinPosition();
    }

    /**
     * Reports how much of the last visible item is on screen; computeAdPosition compares the
     * result with 55, 95 and 100.
     */
    VisibilityCalculator visibilityCalculator;

    public AdAdapter(Context context, RecyclerView.Adapter wrapped, Set<AdManagerAdView> adViews,
                     AdsManager adLoader, int adUnitResId, int adRequestConfig, int adFormat, int start,
                     int adLayoutResId, boolean useSmallAd) {
        wrappedAdapter = wrapped;
        this.initialPosition = start;
        this.adLayoutResId = adLayoutResId;
        this.adLoader = adLoader;
        this.adUnitResId = adUnitResId;
        this.adRequestConfig = adRequestConfig;
        this.adFormat = adFormat;
        this.useSmallAd = useSmallAd;
        this.adViews = adViews;
        this.inflater = LayoutInflater.from(context);
        // Must run after wrappedAdapter and initialPosition are set, because resolvePosition reads
        // both. With an empty wrapped adapter no position is allowed, so the search falls back to
        // the start position.
        this.adPosition = resolvePosition(getStartPosition());
        log("init -> " + adPosition);
        this.dataObserver = new DataObserver(this);
        recycledViews = new LinkedList<>();
        this.visibilityCalculator = new DefaultVisibilityCalculator();
    }

    /**
     * Gets or recycles a banner ad.
     */
    @NonNull
    private AdManagerAdView loadAdView() {
        AdManagerAdView adView = recycledViews.poll();
        if (adView == null) {
            adView = createAdView();
        }

        AdManagerAdRequest adRequest = adLoader.buildRequest(adRequestConfig);
        AdConfigHelper configHelper = AdConfigHelper.INSTANCE;
        int adConfigId = configHelper.getConfigId(adUnitResId, this.adFormat);
        // Banner height is 50 for adFormat 0 and 250 for any other format, and the width passed to
        // prepareAdRequest is fixed at 320.
        int height = (this.adFormat == 0) ? 50 : 250;


        Log.i("AdAdapter", "finalAdView adunit=" + inflater.getContext().getString(adUnitResId)+" configId="+adConfigId);

        // The view is returned before its ad loads. prepareAdRequest calls back with the finished
        // request, and bindLoadedAd then starts the load on this captured local, which the lambda
        // needs because it is effectively final.
        AdManagerAdView finalAdView = adView;
        configHelper.prepareAdRequest(inflater.getContext(), 320, height, adConfigId, adRequest,
                (preparedRequest) -> bindLoadedAd(finalAdView, preparedRequest));

        return adView;
    }

    @NonNull
    private AdManagerAdView createAdView() {
        // Each new view is also added to the shared adViews set, and clearing the pool on detach
        // does not remove it from there.
        AdManagerAdView adView = adLoader.createAdView(adUnitResId, useSmallAd, adViews.size());
        adViews.add(adView);
        return adView;
    }

    /**
     * A view that is not already loading gets a fresh request, so a pooled view fetches its next
     * ad while it waits. It is then paused and queued for loadAdView.
     */
    private void recycleView(@NonNull AdManagerAdView adView) {
        if (!adView.isLoading()) {
            AdManagerAdRequest adRequest = adLoader.buildRequest(adRequestConfig);
            adLoader.loadAd(adView, adRequest, this.adFormat);
        }
        adView.pause();
        recycledViews.offer(adView);
    }

    /**
     * Called on attach so the pool already holds one loading view before the first ad row binds.
     */
    private void prepareAdView() {
        recycleView(createAdView());
    }

    /**
     * Maps an outer position to the wrapped position. With adPosition 3, outer 5 becomes 4 and
     * outer 2 stays 2.
     */
    private int adjustForAd(int position) {
        if (position >= adPosition)
            return position - 1;
        else
            return position;
    }


    private final int initialPosition;
    /**
     * Stays -1 only until the constructor resolves it; onItemsShifted treats -1 as no ad placed.
     */
    private int adPosition = -1;

    /**
     * Picks the slot from the visible range. If every item is on screen and the first visible item
     * is the last child, or the list is no longer than the start offset, the ad goes at the last
     * child index. Otherwise it anchors to the last visible item when that item shows 55 to 95
     * percent or all of itself, and to the first visible item in any other case. The start offset
     * is subtracted when it exceeds 1: offset 3 and last visible 10 at 80 percent give 7.
     */
    protected int computeAdPosition(@NonNull RecyclerView view) {
        // The cast requires a LinearLayoutManager. With no layout manager set, both visible
        // positions stay 0.
        LinearLayoutManager llm = (LinearLayoutManager) view.getLayoutManager();
        int adCount = view.getChildCount();

        // (first/last) visible item position
        int firstPosition = 0;
        int lastPosition = 0;

        if (llm != null) {
            firstPosition = llm.findFirstVisibleItemPosition();
            lastPosition = llm.findLastVisibleItemPosition();
        }

        double lastPositionPercentage = visibilityCalculator.calculateVisibility(view, lastPosition);

        int newPosition;
        if ((adCount == getItemCount() && adCount > 1 && adCount - 1 == firstPosition) || getItemCount() <= getStartPosition()) {
            newPosition = adCount - 1;
        } else {
            if ((lastPositionPercentage >= 55 && lastPositionPercentage <= 95) || lastPositionPercentage == 100) {
                newPosition = getStartPosition() > 1 ? (lastPosition - getStartPosition()) : lastPosition;
            } else {
                newPosition = getStartPosition() > 1 ? (firstPosition - getStartPosition()) : firstPosition;
            }
        }

        // keep the ad at or after the wrapped adapter's minimum position
        if (getMinAdPosition() != null && getMinAdPosition().intValue() > 0 && newPosition < getMinAdPosition().intValue()) {
            newPosition = getMinAdPosition();
        }
        // Results below 0 or above getItemCount become 0. For example, with no minimum set, first
        // visible 1 and offset 3 give -2 and so 0.
        return newPosition >= 0 && newPosition <= getItemCount() ? newPosition : 0;
    }


    /**
     * When the wrapped adapter is an AdSlotProvider, its offset overrides the start value given to
     * the constructor.
     */
    private int getStartPosition() {
        if (wrappedAdapter instanceof AdAdapter.AdSlotProvider) {
            return ((AdAdapter.AdSlotProvider) wrappedAdapter).getStartOffset();
        }
        return initialPosition;
    }

    private Integer getMinAdPosition() {
        if (wrappedAdapter instanceof AdAdapter.AdSlotProvider) {
            return ((AdAdapter.AdSlotProvider) wrappedAdapter).getMinPosition();
        }
        return null;
    }

    @Override
    public boolean isLoadingViewShown() {
        return wrappedAdapter instanceof LoadingStateProvider && ((LoadingStateProvider) wrappedAdapter).isLoadingViewShown();
    }

    /**
     * Set once the layout listener has placed the ad, so later layout passes do nothing until it
     * is cleared.
     */
    private Boolean layoutPending = false;
    private int attemptCount;
    private int positionStep = 1;
    /**
     * Item count at the last placement, or -1 before any placement; applyPendingUpdate compares it
     * with the current count.
     */
    private int lastItemCount = -1;

    /**
     * Probes candidates positionStep apart and increments attemptCount before each further probe.
     * From resolvePosition(n) with step 1, the candidates are n+1 through n+5, and if none is
     * allowed the rejected n is returned.
     */
    private int findAdPosition(int originalPosition, int candidatePosition) {
        if (isItemAllowed(candidatePosition)) {
            return candidatePosition;
        } else if (++attemptCount < 5) {
            return findAdPosition(originalPosition, candidatePosition + positionStep);
        } else {
            return originalPosition;
        }
    }

    private int resolvePosition(int newPosition) {
        // Positions below the start offset are raised to it before the allowed check.
        newPosition = newPosition < getStartPosition() ? getStartPosition() : newPosition;
        if (isItemAllowed(newPosition))
            return newPosition;

        attemptCount = 0;
        return findAdPosition(newPosition, newPosition + positionStep);
    }

    /**
     * Positions at or beyond the outer item count are refused. Inside that range an AdSlotProvider
     * decides, and any other wrapped adapter accepts every position.
     */
    private boolean isItemAllowed(int position) {
        if (position < getItemCount()) {
            if (wrappedAdapter instanceof AdAdapter.AdSlotProvider) {
                return ((AdAdapter.AdSlotProvider) wrappedAdapter).isPositionAllowed(position);
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * The ad also shows right after the last wrapped item whenever adPosition is at or past the
     * wrapped count. For example, wrapped count 4 and adPosition 9 put the ad at 4, so a too-large
     * slot still yields one ad row.
     */
    private boolean isAdPosition(int position) {
        if (position == adPosition) {
            return true;
        } else {
            int size = wrappedAdapter.getItemCount();
            return size <= adPosition && position == size;
        }
    }

    public int getAdPosition() {
        return adPosition;
    }

    @Override
    public void onItemsShifted(int offset, int itemCount) {
        if (wrappedAdapter instanceof ItemRangeListener) {
            // Offsets past the ad are moved down by one before reaching the wrapped adapter; with
            // the ad at 2, offset 5 is sent as 4.
            int realOffset = getAdPosition() != -1 && getAdPosition() < offset ? offset - 1 : offset;
            ((ItemRangeListener) wrappedAdapter).onItemsShifted(realOffset, itemCount);
        }
    }

    @Override
    public int getItemCount() {
        int size = wrappedAdapter.getItemCount();
        // Adds one row for the ad only when the wrapped list has items, so an empty list shows no
        // ad.
        return size > 0 ? size + 1 : size;
    }

    /**
     * Typed to return Unit because prepareAdRequest takes a Kotlin function; the value returned is
     * null.
     */
    private Unit bindLoadedAd(AdManagerAdView adView, AdManagerAdRequest preparedRequest) {
        adLoader.loadAd(adView, preparedRequest, this.adFormat);

        return null;
    }

    /**
     * View type reserved for the ad row, which onCreateViewHolder checks before inflating
     * adLayoutResId. Wrapped view types must not use this value.
     */
    private static final int VIEW_TYPE_ADS = -666;

    @Override
    public int getItemViewType(int position) {
        return isAdPosition(position)
                ? VIEW_TYPE_ADS
                : wrappedAdapter.getItemViewType(adjustForAd(position));
    }

    @Override
    public Object getItem(int position) {
        if (wrappedAdapter instanceof ItemLookup) {
            position = adjustForAd(position);
            // Positions that map outside the wrapped range give null instead of reaching the
            // wrapped lookup.
            return position < 0 || position >= wrappedAdapter.getItemCount() ? null : ((ItemLookup) wrappedAdapter).getItem(position);
        } else {
            return null;
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        wrappedAdapter.registerAdapterDataObserver(dataObserver);
        wrappedAdapter.onAttachedToRecyclerView(recyclerView);

        // The listener is created once per attach and nulled on detach, so a later attach binds a
        // new lambda to the new RecyclerView.
        if (layoutListener == null)
            layoutListener = () -> updateAdPosition(recyclerView);

        recyclerView
                .getViewTreeObserver()
                .addOnGlobalLayoutListener(layoutListener);
        prepareAdView();
    }

    private void updateAdPosition(@NonNull RecyclerView recyclerView) {
        // Fewer than two children leaves nothing to measure, and layoutPending limits placement to
        // one per cycle.
        if (recyclerView.getChildCount() < 2 || layoutPending) {
            return;
        }

        layoutPending = true;
        // Recorded so applyPendingUpdate can tell whether items were added or removed since this
        // placement.
        lastItemCount = getItemCount();
        int newAdPosition = computeAdPosition(recyclerView);

        if (adPosition != newAdPosition) {
            adPosition = newAdPosition;
            Log.d("POS:=", "New Ad position is " + newAdPosition + " offset received is " + getStartPosition() + "");
            // Uses a full refresh because moving the ad shifts every position between the old slot
            // and the new one.
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof AdViewHolder) {
            AdViewHolder adHolder = (AdViewHolder) viewHolder;
            // A holder already showing its ad at this position keeps it. After a move, the old
            // view goes back to the pool and loadAdView supplies one with a new request.
            if (position != adHolder.boundPosition) {
                if (adHolder.adView != null)
                    recycleView(adHolder.adView);
                adHolder.setAdView(loadAdView());
                adHolder.boundPosition = position;
            }
        } else {
            wrappedAdapter.onBindViewHolder(viewHolder, adjustForAd(position));
        }
    }

    @NonNull

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_ADS) {
            return new AdViewHolder(inflater.inflate(adLayoutResId, parent, false));
        } else {
            return wrappedAdapter.onCreateViewHolder(parent, viewType);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        wrappedAdapter.unregisterAdapterDataObserver(dataObserver);
        wrappedAdapter.onDetachedFromRecyclerView(recyclerView);
        // Dropping the pool and the listener means a reattach starts with a new listener and only
        // the view that prepareAdView adds.
        recycledViews.clear();
        recyclerView
                .getViewTreeObserver()
                .removeOnGlobalLayoutListener(layoutListener);
        layoutListener = null;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        if (holder instanceof AdViewHolder) {
        }
    }

    /**
     * Reverses adjustForAd: wrapped position 3 with the ad at 2 becomes outer 4.
     */
    public int unadjustPosition(int position) {
        return position >= adPosition ? position + 1 : position;
    }

    /**
     * Returns whether the ad slot moved. It does nothing while the wrapped adapter shows a loading
     * view. A changed item count clears layoutPending so the next layout can place the ad again.
     * An adPosition past the wrapped count is sent back to the start offset before resolvePosition
     * settles it.
     */
    public boolean applyPendingUpdate() {

        if (isLoadingViewShown())
            return false;

        if (lastItemCount != -1 && lastItemCount != getItemCount()) {
            resetLayoutPending();
        }

        if (adPosition > wrappedAdapter.getItemCount()) {
            adPosition = getStartPosition();
            positionStep = 0;
        }

        int oldPosition = adPosition;

        adPosition = resolvePosition(adPosition);

        log("onPreUpdate -> " + adPosition);

        return (oldPosition != adPosition);
    }

    public void resetLayoutPending() {
        layoutPending = false;
    }
}
