/*
 * Adapts a paged list of rungs to a RecyclerView, with at most one header row in front of them:
 * either a no-results row when the loaded ladder is empty, or a round title row. The header count
 * drives the shift between adapter and model positions in getItemViewType, toAdapterPosition and
 * toModelPosition. setModel swaps in new data and remembers the round title. When the current user
 * sits in the top six model rows, it also records a minimum position two past their index. As an
 * ad slot provider it refuses positions on or beside the user's rung, and onBindViewHolder binds
 * each rung in score or tips mode.
 */
package com.dorvolin.footytips.presentation.ladders.view.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import callback.LadderCallback;

import com.dorvolin.footytips.R;
import com.dorvolin.footytips.presentation.ads.AdAdapter;
import com.dorvolin.footytips.presentation.ladders.view.adapter.viewholder.EmptyViewHolder;
import com.dorvolin.footytips.presentation.ladders.view.adapter.viewholder.RungViewHolder;
import com.dorvolin.footytips.presentation.view.adapter.PagingAdapter;

import holder.BaseViewHolder;

import java.util.List;

import ladder.LadderState;
import ladder.Rung;

import paging.PagingModel2;
import paging.Tip;

import scroll.OffsetProvider;

import util.StringUtils;

/**
 * Controls the display of paged ladder data, with an optional round title shown as a header.
 */
public class LadderAdapter extends PagingAdapter<Rung, LadderCallback>
    implements AdAdapter.AdSlotProvider {
  /**
   * Minimum position reported by getMinPosition, where 0 means none; setModel sets it and setData
   * resets it to 0.
   */
  protected int userRungPosition;
  /**
   * Callback for when the user selects a row. This currently propagates the clicked user's id.
   */
  private OnRungClickListener rungClickListener;
  private boolean clickable;
  private boolean tipsMode;
  private String roundTitle;
  private List<Tip> tips;
  private OnChevronClickListener chevronClickListener;
  /**
   * True once a loaded, non-empty model has been set; isLoadingViewShown returns it, and setData
   * or a changed user offset clears it.
   */
  protected boolean hasUserRung = false;
  private boolean blindRoundEnabled;
  private OffsetProvider offsetProvider;

  public LadderAdapter(Context context,
      LadderCallback callback) {
    super(context, callback, true);
  }

  /**
   * Linear scan for the first rung of the current user, returning its model index, or -1 when
   * absent, including for an empty list.
   */
  private int findUserPosition(final PagingModel2<Rung> model) {
    final List<Rung> items = model.items;
    for (int i = 0, itemsSize = items.size(); i < itemsSize; i++) {
      final Rung rung = items.get(i);
      if (rung.user.isCurrentUser) {
        return i;
      }
    }
    return -1;
  }

  /**
   * The range check comes first, so model positions -1 or one past the end, as asked for by
   * isPositionAllowed, give false instead of throwing.
   */
  private boolean isUserRung(int position) {
    return position >= 0 && position < model.items.size()
        && model.items.get(position).user.isCurrentUser;
  }

  private void onRungClick(final Rung rung, final View view) {
    // Only installed by onBindViewHolder when rungClickListener is non-null.
    rungClickListener.onRungSelected(rung.user.id);
  }

  /**
   * Resets the user-rung tracking, so getMinPosition returns null until the next setModel
   * recomputes it; this method sends no change notification itself.
   */
  public void setData(boolean tipsMode, List<Tip> tips, boolean clickable,
      boolean blindRoundEnabled) {
    this.tipsMode = tipsMode;
    this.tips = tips;
    this.clickable = clickable;
    this.blindRoundEnabled = blindRoundEnabled;
    hasUserRung = false;
    userRungPosition = 0;
  }

  public void setRungClickListener(OnRungClickListener rungClickListener) {
    this.rungClickListener = rungClickListener;
  }

  /**
   * An ad slot is allowed only on a plain rung row that neither holds the user's rung nor touches
   * it. With a title header and the user at model index 4, adapter positions 4, 5 and 6 map to
   * model positions 3, 4 and 5 and are all refused.
   */
  @Override public boolean isPositionAllowed(int adapterPosition) {//adapter position 0 if round title
    final int position = toModelPosition(adapterPosition);
    final boolean userRung = isUserRung(position);
    final boolean userRungBefore = isUserRung(position - 1);
    final boolean userRungAfter = isUserRung(position + 1);
    return (!userRung && !userRungBefore && !userRungAfter) && getItemViewType(adapterPosition)
        == 1;
  }

  @Override public boolean isLoadingViewShown() {
    return hasUserRung;
  }

  @Override public int getStartOffset() {
    return getHeaderCount();
  }

  /**
   * Maps the 0 default, and any non-positive value, to null so callers see no minimum.
   */
  @Override public Integer getMinPosition() {
    if (userRungPosition <= 0) {
      return null;
    } else {
      return userRungPosition;
    }
  }

  /**
   * Identity shift; toAdapterPosition and getModelCount both route through it.
   */
  public int getPositionOffset(int position) {
    return position;
  }

  /**
   * Type 1 is a rung, type 2 is the no-results row and type 3 is the round title header. A ladder
   * that came back empty is one no-results row.
   */
  @Override public int getItemViewType(final int position) {
    // The empty check comes first, so an empty ladder shows only the no-results row even when a
    // round title is set.
    if (isEmptyLadder()) {
      return 2;
    } else if (!StringUtils.isEmpty(roundTitle) && position == 0) {
      return 3;
    }
    // With a title header and 20 rungs, adapter position 20 gives model position 19, still type 1;
    // position 21 falls through to the base adapter.
    int modelPosition = position - getHeaderCount();
    if (modelPosition < getModelCount()) {
      return 1;
    }
    return super.getItemViewType(modelPosition);
  }

  /**
   * Exactly one header row exists when the ladder came back empty or a round title is set.
   * toAdapterPosition and toModelPosition shift by this count.
   */
  @Override
  public int getHeaderCount() {
    if (isEmptyLadder()) {
      return 1;
    }
    return !StringUtils.isEmpty(roundTitle) ? 1 : 0;
  }

  /** A page has arrived, the ladder has no rungs and no more are coming. */
  private boolean isEmptyLadder() {
    return model.loaded && model.items.isEmpty() && !hasMore();
  }

  @Override
  public int toAdapterPosition(int position) {
    // With a round title, model position 0 becomes adapter position 1; without one the positions
    // match.
    return getHeaderCount() + getPositionOffset(position);
  }

  @Override
  protected int toModelPosition(int position) {
    return position - getHeaderCount();
  }

  @Override
  protected int getModelCount() {
    return getPositionOffset(super.getModelCount());
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
    super.onBindViewHolder(holder, position);
    // When the model is a LadderState the holder receives the round title and the rung binding
    // below is skipped.
    if (holder instanceof BaseViewHolder && model instanceof LadderState) {
      ((BaseViewHolder) holder).bindRoundTitle(((LadderState) model).roundTitle);
      return;
    }
    final Rung rung = getItem(position);
    // A null item leaves the holder as the base adapter bound it.
    if (rung == null) {
      return;
    }
    if (holder instanceof RungViewHolder) {
      // Tips mode shows each user's flags; otherwise scores are shown and clickable also controls
      // the chevron.
      if (tipsMode) {
        ((RungViewHolder) holder).bindFlagRung(tips, rung, offsetProvider, blindRoundEnabled);
      } else {
        ((RungViewHolder) holder).bindRung(rung, false, clickable, chevronClickListener);
      }
      // The click listener is set or cleared on every bind because holders are recycled; without
      // the null branch a recycled row would keep an earlier rung's click.
      if (clickable && rungClickListener != null) {
        holder.itemView.setOnClickListener(view -> onRungClick(rung, view));
      } else {
        holder.itemView.setOnClickListener(null);
      }
    }
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // View types match getItemViewType: 1 is a rung, 2 is no-results and 3 is the round title; any
    // other type goes to the base adapter.
    switch (viewType) {
      case 1:
        return new RungViewHolder(inflateView(R.layout.list_item_ladder_rung, parent));
      case 2:
        return new EmptyViewHolder(inflateView(R.layout.list_item_no_results_title_message, parent));
      case 3:
        return new BaseViewHolder(inflateView(R.layout.list_item_message, parent));
      default:
        return super.onCreateViewHolder(parent, viewType);
    }
  }

  @Override public void setModel(final PagingModel2<Rung> model) {
    // Empties the list of the model currently held and notifies, so the view drops old rows before
    // the new model arrives.
    this.model.items.clear();
    notifyDataSetChanged();//clear

    //set the new model which could be an empty state, or a populated state
    if (model instanceof LadderState) {
      // A model that is not a LadderState keeps the previous round title.
      this.roundTitle = ((LadderState) model).roundTitle;
    }

    super.setModel(model);

    // A user at model index 3 gives userRungPosition 5; index 6 or later, or no user, leaves the
    // previous value in place.
    int userPosition = findUserPosition(model);
    if(userPosition != -1 && userPosition <= 5){
      //user is in one of the top positions, find what the offset should be in this case.
      Log.d("POS:=", "User is in place top calculate offset");
      int roomComplexOffsetPosition = userPosition + 2;
      if(userRungPosition != roomComplexOffsetPosition){
        Log.d("POS:=", "Updating user offset calc "+roomComplexOffsetPosition);
        userRungPosition = roomComplexOffsetPosition;
        // Clearing the flag makes the block below set it again and notify once more.
        hasUserRung = false;
        notifyDataSetChanged();
      }
    }

    // The flag is set once per reset, so later loads with the flag already true send no extra
    // notification.
    if (!hasUserRung && (model.items.size() > 0 && model.loaded)) {
      hasUserRung = true;
      notifyDataSetChanged();
    }
  }

  public void setChevronClickListener(
      OnChevronClickListener chevronClickListener) {
    this.chevronClickListener = chevronClickListener;
  }

  public void setOffsetProvider(
      OffsetProvider offsetProvider) {
    this.offsetProvider = offsetProvider;
  }

  /**
   * Receives the id of the user on the clicked rung.
   */
  public interface OnRungClickListener {
    void onRungSelected(int userId);
  }

  /**
   * Invoked from RungViewHolder when a row that shows a status icon but no chevron is tapped.
   */
  public interface OnChevronClickListener {
    void onChevronClick();
  }
}
