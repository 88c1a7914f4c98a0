/*
 * Wires the upgrade_action view's click to UpgradeFragment.onClickUpdate through a debouncing
 * listener and detaches it on unbind; only the listener is bound, no field.
 */
package com.dorvolin.footytips.presentation.view.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvolin.footytips.R;

public class UpgradeFragment_ViewBinding implements Unbinder {
  private UpgradeFragment target;

  /**
   * Held only so unbind can detach the click listener.
   */
  private View view7f0a04da;

  @UiThread
  public UpgradeFragment_ViewBinding(final UpgradeFragment target, View source) {
    this.target = target;

    View view;
    // The error text names just the method because no field is bound to this view.
    view = Utils.findRequiredView(source, R.id.upgrade_action, "method 'onClickUpdate'");
    view7f0a04da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUpdate();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpgradeFragment target = this.target;
    // Throws if the bindings were already cleared by an earlier call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view7f0a04da.setOnClickListener(null);
    view7f0a04da = null;
  }
}
