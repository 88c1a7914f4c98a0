/*
 * Finds the description text view and action button in the row and assigns them to a
 * RequestPermissionViewHolder; unbind nulls both fields again.
 */
package com.dorvolin.footytips.presentation.competition.view.adapter.viewholder;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvolin.footytips.R;

public class RequestPermissionViewHolder_ViewBinding implements Unbinder {
  private RequestPermissionViewHolder target;

  public RequestPermissionViewHolder_ViewBinding(RequestPermissionViewHolder target, View source) {
    this.target = target;

    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.action = Utils.findRequiredViewAsType(source, R.id.buttonAction, "field 'action'", Button.class);
  }

  @Override
  public void unbind() {
    RequestPermissionViewHolder target = this.target;
    // The target is cleared before the fields, so a second unbind finds null and throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.description = null;
    target.action = null;
  }
}
