/*
 * Fills TeamWidget's package-private view fields from its inflated layout and releases them again.
 * The constructor looks up each ID in the source view and assigns the matching field; unbind nulls
 * every field and drops the target, and may run only once.
 */
package com.dorvolin.footytips.presentation.tipping.view.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvolin.footytips.R;

/**
 * ButterKnife.bind(this) in TeamWidget.initView finds and constructs this class by its name.
 */
public class TeamWidget_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private TeamWidget target;

  /**
   * The widget is its own source because TeamWidget inflates its layout into itself.
   */
  public TeamWidget_ViewBinding(TeamWidget target) {
    this(target, target);
  }

  public TeamWidget_ViewBinding(TeamWidget target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is missing or the view has another type; the quoted
    // field name appears only in that error message.
    target.flagView = Utils.findRequiredViewAsType(source, R.id.team_flag, "field 'flagView'", ImageView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.team_name, "field 'nameView'", TextView.class);
    target.nameLongView = Utils.findRequiredViewAsType(source, R.id.team_name_long, "field 'nameLongView'", TextView.class);
    target.nameLongViewContainer = Utils.findRequiredViewAsType(source, R.id.team_name_long_container, "field 'nameLongViewContainer'", LinearLayout.class);
    target.teamFrame = Utils.findRequiredViewAsType(source, R.id.team_frame, "field 'teamFrame'", CardView.class);
    target.leftStatsView = Utils.findRequiredViewAsType(source, R.id.team_stats_left, "field 'leftStatsView'", TextView.class);
    target.rightStatsView = Utils.findRequiredViewAsType(source, R.id.team_stats_right, "field 'rightStatsView'", TextView.class);
    target.bottomStatsView = Utils.findRequiredViewAsType(source, R.id.team_stats_bottom, "field 'bottomStatsView'", TextView.class);
    target.bottomStatsViewGap = Utils.findRequiredViewAsType(source, R.id.team_stats_bottom_gap, "field 'bottomStatsViewGap'", TextView.class);
    // These three fields are plain View, so only the view's presence is checked, with no cast.
    target.selectedIcon = Utils.findRequiredView(source, R.id.team_selected_icon, "field 'selectedIcon'");
    target.marginContainer = Utils.findRequiredView(source, R.id.team_margin_container, "field 'marginContainer'");
    target.marginView = Utils.findRequiredViewAsType(source, R.id.team_margin_value, "field 'marginView'", TextView.class);
    target.lockedView = Utils.findRequiredViewAsType(source, R.id.team_locked_icon, "field 'lockedView'", ImageView.class);
    target.drawLabelView = Utils.findRequiredView(source, R.id.team_draw_label, "field 'drawLabelView'");
    target.leftBottomStatsView = Utils.findRequiredViewAsType(source, R.id.team_stats_left_bottom, "field 'leftBottomStatsView'", TextView.class);
    target.rightBottomStatsView = Utils.findRequiredViewAsType(source, R.id.team_stats_right_bottom, "field 'rightBottomStatsView'", TextView.class);
  }

  @Override
  public void unbind() {
    TeamWidget target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any TeamWidget method that touches a view field meets null.
    target.flagView = null;
    target.nameView = null;
    target.nameLongView = null;
    target.nameLongViewContainer = null;
    target.teamFrame = null;
    target.leftStatsView = null;
    target.rightStatsView = null;
    target.bottomStatsView = null;
    target.bottomStatsViewGap = null;
    target.selectedIcon = null;
    target.marginContainer = null;
    target.marginView = null;
    target.lockedView = null;
    target.drawLabelView = null;
    target.leftBottomStatsView = null;
    target.rightBottomStatsView = null;
  }
}
