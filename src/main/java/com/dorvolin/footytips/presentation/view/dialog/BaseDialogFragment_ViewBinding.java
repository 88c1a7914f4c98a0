/*
 * Wires the optional close view of a BaseDialogFragment to its onClickClose handler and removes
 * that wiring on unbind. The close view is looked up with plain findViewById, so layouts without
 * it are allowed.
 */
package com.dorvolin.footytips.presentation.view.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.dorvolin.footytips.R;

public class BaseDialogFragment_ViewBinding implements Unbinder {
  private BaseDialogFragment target;

  private View closeView;

  public BaseDialogFragment_ViewBinding(BaseDialogFragment target, View source) {
    this.target = target;

    View view;
    view = source.findViewById(R.id.action_close);
    // A missing close view is not an error; no listener is set, and unbind then has nothing to
    // clear.
    if (view != null) {
      closeView = view;
      // DebouncingOnClickListener drops rapid repeat taps, so onClickClose is not run twice for a
      // double tap.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickClose();
        }
      });
    }
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // The listener is removed so the view no longer keeps the fragment reachable after unbind.
    if (closeView != null) {
      closeView.setOnClickListener(null);
      closeView = null;
    }
  }
}
