/*
 * Connects RungViewHolder's view fields to the views in its layout by id and fills its float
 * fields from dimension resources. unbind then clears every view field. unbind can run only once,
 * and the holder's view fields are null afterwards.
 */
package com.dorvolin.footytips.presentation.ladders.view.adapter.viewholder;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvolin.footytips.R;

public class RungViewHolder_ViewBinding implements Unbinder {
  private RungViewHolder target;

  public RungViewHolder_ViewBinding(RungViewHolder target, View source) {
    // The target is kept so unbind can clear the same holder.
    this.target = target;

    // Required lookups throw when an id is absent, and the typed ones also cast to the expected
    // class, so a layout mismatch fails here rather than at first use.
    target.rankView = Utils.findRequiredViewAsType(source, R.id.rank_value, "field 'rankView'", TextView.class);
    target.avatarView = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatarView'", ImageView.class);
    target.ladderRunRootViewGroup = Utils.findRequiredViewAsType(source, R.id.ladderRunRootViewGroup, "field 'ladderRunRootViewGroup'", LinearLayout.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameView'", TextView.class);
    target.roundScoreView = Utils.findRequiredViewAsType(source, R.id.round_score, "field 'roundScoreView'", TextView.class);
    target.totalScoreView = Utils.findRequiredViewAsType(source, R.id.total_score, "field 'totalScoreView'", TextView.class);
    // Fields declared as plain View need only the untyped lookup.
    target.adminAdjustedIcon = Utils.findRequiredView(source, R.id.adminAdjusted, "field 'adminAdjustedIcon'");
    target.ledgerGroup = Utils.findRequiredView(source, R.id.labelGroup, "field 'ledgerGroup'");
    target.jokerRoundIcon = Utils.findRequiredView(source, R.id.jokerRound, "field 'jokerRoundIcon'");
    target.allCorrectIcon = Utils.findRequiredView(source, R.id.allCorrect, "field 'allCorrectIcon'");
    target.chevronView = Utils.findRequiredView(source, R.id.rungChevron, "field 'chevronView'");
    target.flagRecyclerView = Utils.findRequiredViewAsType(source, R.id.flagRecyclerView, "field 'flagRecyclerView'", RecyclerView.class);
    target.runScoreContainer = Utils.findRequiredView(source, R.id.rungScoreContainer, "field 'runScoreContainer'");
    target.blindRoundStatus = Utils.findRequiredView(source, R.id.blindRoundStatus, "field 'blindRoundStatus'");
    target.recyclerViewGroup = Utils.findRequiredViewAsType(source, R.id.flagRecyclerViewContainer, "field 'recyclerViewGroup'", LinearLayout.class);
    target.ladderRunRootView = Utils.findRequiredView(source, R.id.ladderRunRootView, "field 'ladderRunRootView'");
    // The elevations come back in pixels from getDimension; marginScale is a unitless float read
    // from a dimen resource.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.normalElevation = res.getDimension(R.dimen.elevation_card);
    target.currentUserElevation = res.getDimension(R.dimen.elevation_card_overlay);
    target.marginScale = Utils.getFloat(context, R.dimen.ladder_margin_relative_size);
  }

  @Override
  public void unbind() {
    RungViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first marks the binding cleared, so a second unbind throws
    // IllegalStateException.
    this.target = null;

    // Only view fields are nulled; the float dimensions keep their values.
    target.rankView = null;
    target.avatarView = null;
    target.ladderRunRootViewGroup = null;
    target.nameView = null;
    target.roundScoreView = null;
    target.totalScoreView = null;
    target.adminAdjustedIcon = null;
    target.ledgerGroup = null;
    target.jokerRoundIcon = null;
    target.allCorrectIcon = null;
    target.chevronView = null;
    target.flagRecyclerView = null;
    target.runScoreContainer = null;
    target.blindRoundStatus = null;
    target.recyclerViewGroup = null;
    target.ladderRunRootView = null;
  }
}
