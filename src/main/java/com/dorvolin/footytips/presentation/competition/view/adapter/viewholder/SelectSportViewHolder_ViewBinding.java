/*
 * Wires SelectSportViewHolder's five view fields to children of the row, found by id, and clears
 * them again on unbind. The constructor must run before the holder's bind methods use those
 * fields. unbind works once: a second call finds target null and throws.
 */
package com.dorvolin.footytips.presentation.competition.view.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvolin.footytips.R;

public class SelectSportViewHolder_ViewBinding implements Unbinder {
  private SelectSportViewHolder target;

  /**
   * Each lookup is required, and the string names the field for the error raised when the id is
   * missing or the view has the wrong type.
   */
  public SelectSportViewHolder_ViewBinding(SelectSportViewHolder target, View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.select_sport_icon, "field 'icon'", ImageView.class);
    target.heading = Utils.findRequiredViewAsType(source, R.id.select_sport_title, "field 'heading'", TextView.class);
    target.subheading = Utils.findRequiredViewAsType(source, R.id.select_sport_subheading, "field 'subheading'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.select_sport_status, "field 'status'", TextView.class);
    // arrowView is a plain View, so it is looked up without a type check.
    target.arrowView = Utils.findRequiredView(source, R.id.select_forward_arrow, "field 'arrowView'");
  }

  @Override
  public void unbind() {
    SelectSportViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.heading = null;
    target.subheading = null;
    target.status = null;
    target.arrowView = null;
  }
}
