/*
 * Connects RecentFormViewHolder's ten view fields to views found by id in the source view, and
 * unbind releases them. Every lookup is required and fails if its id is absent, naming the field
 * in the error. Text fields and the two streak containers use typed lookups that also check the
 * view's class; the other five fields only have their visibility changed, so they take any View.
 */
package com.dorvolin.footytips.presentation.tipping.view.adapter.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvolin.footytips.R;

public class RecentFormViewHolder_ViewBinding implements Unbinder {
  private RecentFormViewHolder target;

  @UiThread
  public RecentFormViewHolder_ViewBinding(RecentFormViewHolder target, View source) {
    this.target = target;

    // These three must be TextViews because bindForm sets their text.
    target.seasonView = Utils.findRequiredViewAsType(source, R.id.ladder_season, "field 'seasonView'", TextView.class);
    target.homePositionView = Utils.findRequiredViewAsType(source, R.id.home_ladder_position, "field 'homePositionView'", TextView.class);
    target.awayPositionView = Utils.findRequiredViewAsType(source, R.id.away_ladder_position, "field 'awayPositionView'", TextView.class);
    // Both containers must be ViewGroups because addStreakIcons inflates result icons into them.
    target.homeStreakContainer = Utils.findRequiredViewAsType(source, R.id.home_streak_container, "field 'homeStreakContainer'", ViewGroup.class);
    target.awayStreakContainer = Utils.findRequiredViewAsType(source, R.id.away_streak_container, "field 'awayStreakContainer'", ViewGroup.class);
    // Plain View lookups: the holder only toggles visibility on these, so any view type with the
    // id is accepted.
    target.headToHeadLabel = Utils.findRequiredView(source, R.id.head_to_head_label, "field 'headToHeadLabel'");
    target.ladderPositionsView = Utils.findRequiredView(source, R.id.ladder_positions, "field 'ladderPositionsView'");
    target.streaksContainer = Utils.findRequiredView(source, R.id.streaks_container, "field 'streaksContainer'");
    target.streaksDivider = Utils.findRequiredView(source, R.id.streaks_divider, "field 'streaksDivider'");
    target.positionsDivider = Utils.findRequiredView(source, R.id.positions_divider, "field 'positionsDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RecentFormViewHolder target = this.target;
    // The target is nulled on the first unbind, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the holder's references to the row's views.
    target.seasonView = null;
    target.homePositionView = null;
    target.awayPositionView = null;
    target.homeStreakContainer = null;
    target.awayStreakContainer = null;
    target.headToHeadLabel = null;
    target.ladderPositionsView = null;
    target.streaksContainer = null;
    target.streaksDivider = null;
    target.positionsDivider = null;
  }
}
