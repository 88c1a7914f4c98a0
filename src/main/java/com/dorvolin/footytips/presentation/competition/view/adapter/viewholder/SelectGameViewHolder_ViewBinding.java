/*
 * Finds the title, description and checkbox views in the game row and assigns them to a
 * SelectGameViewHolder; unbind nulls all three. Every lookup is required and typed, so a missing
 * view or a view of the wrong type fails when the holder is constructed.
 */
package com.dorvolin.footytips.presentation.competition.view.adapter.viewholder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvolin.footytips.R;

public class SelectGameViewHolder_ViewBinding implements Unbinder {
  private SelectGameViewHolder target;

  public SelectGameViewHolder_ViewBinding(SelectGameViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.select_game_title, "field 'title'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.select_game_description, "field 'description'", TextView.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.select_game_checkbox, "field 'checkbox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    SelectGameViewHolder target = this.target;
    // A second unbind hits the null target and throws, so each binding is released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.description = null;
    target.checkbox = null;
  }
}
