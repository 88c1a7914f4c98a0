/*
 * Looks up the option title and value text views inside an item view and stores them on a
 * CustomScoresViewHolder, then clears both again when unbound.
 */
package com.dorvolin.footytips.presentation.competition.view.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvolin.footytips.R;

public class CustomScoresViewHolder_ViewBinding implements Unbinder {
  private CustomScoresViewHolder target;

  public CustomScoresViewHolder_ViewBinding(CustomScoresViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.option_title, "field 'title'", TextView.class);
    target.value = Utils.findRequiredViewAsType(source, R.id.option_value, "field 'value'", TextView.class);
  }

  @Override
  public void unbind() {
    CustomScoresViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.value = null;
  }
}
