/*
 * Binds the bye-teams FlexboxLayout into a ByesViewHolder and clears it again on unbind. A layout
 * without that id makes the constructor throw, and calling unbind twice throws
 * IllegalStateException.
 */
package com.dorvolin.footytips.presentation.tipping.view.adapter.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvolin.footytips.R;
import com.google.android.flexbox.FlexboxLayout;

public class ByesViewHolder_ViewBinding implements Unbinder {
  private ByesViewHolder target;

  public ByesViewHolder_ViewBinding(ByesViewHolder target, View source) {
    this.target = target;

    target.teamsContainer = Utils.findRequiredViewAsType(source, R.id.bye_teams_container, "field 'teamsContainer'", FlexboxLayout.class);
  }

  @Override
  public void unbind() {
    ByesViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks this binding as used.
    this.target = null;

    target.teamsContainer = null;
  }
}
