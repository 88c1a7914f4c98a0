/*
 * Binds UserPreferencesFragment's recyclerView field and its save button to the inflated view, and
 * makes the save button call onSaveClicked through a debouncing click listener. unbind reverses
 * this and may run only once.
 */
package com.dorvolin.footytips.presentation.account.view.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvolin.footytips.R;

public class UserPreferencesFragment_ViewBinding implements Unbinder {
  private UserPreferencesFragment target;

  /**
   * Keeps the save button so unbind can remove its click listener.
   */
  private View view7f0a00c3;

  @UiThread
  public UserPreferencesFragment_ViewBinding(final UserPreferencesFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.button_save, "method 'onSaveClicked'");
    view7f0a00c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserPreferencesFragment target = this.target;
    // A second unbind call throws, because target is cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    view7f0a00c3.setOnClickListener(null);
    view7f0a00c3 = null;
  }
}
