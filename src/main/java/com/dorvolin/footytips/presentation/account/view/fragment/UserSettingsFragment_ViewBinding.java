/*
 * Binds UserSettingsFragment's recyclerView and saveButton fields to the inflated view, and makes
 * the save button call onSaveClicked through a debouncing click listener. The save view is looked
 * up once and used for both the Button field and the listener. unbind clears both fields and the
 * listener, and may run only once.
 */
package com.dorvolin.footytips.presentation.account.view.fragment;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvolin.footytips.R;

public class UserSettingsFragment_ViewBinding implements Unbinder {
  private UserSettingsFragment target;

  /**
   * Kept so unbind can detach the click listener.
   */
  private View view7f0a00c3;

  @UiThread
  public UserSettingsFragment_ViewBinding(final UserSettingsFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.button_save, "field 'saveButton' and method 'onSaveClicked'");
    // The same found view is assigned to saveButton, typed as a Button.
    target.saveButton = Utils.castView(view, R.id.button_save, "field 'saveButton'", Button.class);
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
    UserSettingsFragment target = this.target;
    // A second unbind call throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.saveButton = null;

    view7f0a00c3.setOnClickListener(null);
    view7f0a00c3 = null;
  }
}
