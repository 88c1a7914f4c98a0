/*
 * Finds ResultsViewHolder's four TextViews by id in the source view and assigns them to its
 * fields; unbind clears them and can succeed only once.
 */
package com.dorvolin.footytips.presentation.tipping.view.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvolin.footytips.R;

public class ResultsViewHolder_ViewBinding implements Unbinder {
  private ResultsViewHolder target;

  @UiThread
  public ResultsViewHolder_ViewBinding(ResultsViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view is not a TextView, and the error names
    // the field.
    target.roundValueView = Utils.findRequiredViewAsType(source, R.id.this_round_value, "field 'roundValueView'", TextView.class);
    target.totalValueView = Utils.findRequiredViewAsType(source, R.id.season_total_value, "field 'totalValueView'", TextView.class);
    target.roundLabelView = Utils.findRequiredViewAsType(source, R.id.this_round_label, "field 'roundLabelView'", TextView.class);
    target.totalLabelView = Utils.findRequiredViewAsType(source, R.id.season_total_label, "field 'totalLabelView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResultsViewHolder target = this.target;
    // The target is nulled before the fields are cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.roundValueView = null;
    target.totalValueView = null;
    target.roundLabelView = null;
    target.totalLabelView = null;
  }
}
