/*
 * Binds MyAccountFragment's recyclerView from the inflated view when constructed, and clears it on
 * unbind; each binding unbinds at most once.
 */
package com.dorvolin.footytips.presentation.account.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvolin.footytips.R;

/**
 * Resolves the account list by id and type. A missing view throws, naming the field.
 */
public class MyAccountFragment_ViewBinding implements Unbinder {
  private MyAccountFragment target;

  public MyAccountFragment_ViewBinding(MyAccountFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    final MyAccountFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target is cleared before the field, so any second unbind throws instead of touching a
    // released fragment.
    this.target = null;

    target.recyclerView = null;
  }
}
