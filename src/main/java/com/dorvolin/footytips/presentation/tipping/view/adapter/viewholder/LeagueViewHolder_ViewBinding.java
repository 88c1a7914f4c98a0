/*
 * Assigns LeagueViewHolder's five view fields from views found by id in the source view, and
 * unbind clears them. Each lookup is a required one and fails when the id is absent; the typed
 * lookups also fail when the view is not of the field's class, naming the field in the error
 * message.
 */
package com.dorvolin.footytips.presentation.tipping.view.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvolin.footytips.R;

public class LeagueViewHolder_ViewBinding implements Unbinder {
  private LeagueViewHolder target;

  @UiThread
  public LeagueViewHolder_ViewBinding(LeagueViewHolder target, View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.league_sport_icon, "field 'icon'", ImageView.class);
    target.heading = Utils.findRequiredViewAsType(source, R.id.league_title, "field 'heading'", TextView.class);
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.league_subtitle, "field 'subTitle'", TextView.class);
    // The bracket marker is a plain View field, so the untyped lookup accepts any view type with
    // this id.
    target.bracketIcon = Utils.findRequiredView(source, R.id.leagueBracketIcon, "field 'bracketIcon'");
    target.leagueChevron = Utils.findRequiredViewAsType(source, R.id.league_chevron, "field 'leagueChevron'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeagueViewHolder target = this.target;
    // Because the target is nulled before the fields are cleared, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.heading = null;
    target.subTitle = null;
    target.bracketIcon = null;
    target.leagueChevron = null;
  }
}
