/*
 * Binds the setting row's label by id into the holder's text field, failing with the quoted name
 * if it is absent. unbind nulls the field and throws if called again.
 */
package com.dorvolin.footytips.presentation.account.view.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvolin.footytips.R;

public class SettingViewHolder_ViewBinding implements Unbinder {
  private SettingViewHolder target;

  public SettingViewHolder_ViewBinding(SettingViewHolder target, View source) {
    this.target = target;

    target.text = Utils.findRequiredViewAsType(source, R.id.label_text, "field 'text'", TextView.class);
  }

  @Override
  public void unbind() {
    final SettingViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.text = null;
  }
}
