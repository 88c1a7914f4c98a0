package com.dorvolin.footytips.presentation.competition.view.fragment.creation;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvolin.footytips.R;

/**
 * Binds the sport picker's list (ButterKnife's generated binding, written by hand as the build
 * runs no ButterKnife processor).
 */
public class AddSportFragment_ViewBinding implements Unbinder {
  private AddSportFragment target;

  public AddSportFragment_ViewBinding(AddSportFragment target, View source) {
    this.target = target;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.pick_sports_list, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AddSportFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
