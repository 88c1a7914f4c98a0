/*
 * Fills CurrentGameViewHolder's three TextViews by id, each required, and nulls them on unbind; a
 * second unbind throws because target is cleared.
 */
package com.dorvolin.footytips.presentation.competition.view.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvolin.footytips.R;

public class CurrentGameViewHolder_ViewBinding implements Unbinder {
  private CurrentGameViewHolder target;

  public CurrentGameViewHolder_ViewBinding(CurrentGameViewHolder target, View source) {
    this.target = target;

    // Each lookup throws with the field name if the id is missing or not a TextView.
    target.description = Utils.findRequiredViewAsType(source, R.id.current_game_description, "field 'description'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.current_game_name, "field 'name'", TextView.class);
    target.ladderTitle = Utils.findRequiredViewAsType(source, R.id.current_game_ladder_title, "field 'ladderTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    CurrentGameViewHolder target = this.target;
    // A null target marks an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.description = null;
    target.name = null;
    target.ladderTitle = null;
  }
}
