/*
 * Assigns StakeViewHolder's seven view fields from views found by id in the source view and makes
 * clicks on the remove icon call removeTip. The remove view is also kept in a field of this class,
 * so unbind can still detach its click listener after the holder's fields have been cleared. As in
 * the other bindings, unbind can succeed only once.
 */
package com.dorvolin.footytips.presentation.tipping.view.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvolin.footytips.R;

public class StakeViewHolder_ViewBinding implements Unbinder {
  private StakeViewHolder target;

  private View removeActionView;

  @UiThread
  public StakeViewHolder_ViewBinding(final StakeViewHolder target, View source) {
    this.target = target;

    target.dateView = Utils.findRequiredViewAsType(source, R.id.date_staked, "field 'dateView'", TextView.class);
    target.flagView = Utils.findRequiredViewAsType(source, R.id.stake_flag, "field 'flagView'", ImageView.class);
    target.oddsView = Utils.findRequiredViewAsType(source, R.id.stake_odds, "field 'oddsView'", TextView.class);
    target.pointsView = Utils.findRequiredViewAsType(source, R.id.stake_points, "field 'pointsView'", TextView.class);
    target.outcomeView = Utils.findRequiredViewAsType(source, R.id.stake_outcome, "field 'outcomeView'", TextView.class);
    // One lookup serves both the field and the click binding, so its error message names both.
    View view = Utils.findRequiredView(source, R.id.stake_remove_icon, "field 'removeAction' and method 'removeTip'");
    target.removeAction = view;
    removeActionView = view;
    // Butter Knife's debouncing listener drops repeated clicks that arrive before the first one
    // has been handled, so one tap cannot trigger removeTip twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.removeTip();
      }
    });
    target.lockView = Utils.findRequiredView(source, R.id.stake_lock_icon, "field 'lockView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    StakeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateView = null;
    target.flagView = null;
    target.oddsView = null;
    target.pointsView = null;
    target.outcomeView = null;
    target.removeAction = null;
    target.lockView = null;

    // Detaching the listener releases the anonymous listener, which holds the holder it calls.
    removeActionView.setOnClickListener(null);
    removeActionView = null;
  }
}
