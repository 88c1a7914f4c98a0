/*
 * Assigns the display-name row's four views by id into the holder's fields. It fails with the
 * quoted field name when a view is absent, or when a typed view has the wrong class; the click
 * area is bound as a plain View without a type check. unbind clears the fields and the holder
 * reference, and throws on a repeated call.
 */
package com.dorvolin.footytips.presentation.account.view.adapter.viewholder;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvolin.footytips.R;

public class DisplayNameViewHolder_ViewBinding implements Unbinder {
  private DisplayNameViewHolder target;

  public DisplayNameViewHolder_ViewBinding(DisplayNameViewHolder target, View source) {
    this.target = target;

    target.etDisplayName = Utils.findRequiredViewAsType(source, R.id.et_display_name, "field 'etDisplayName'", EditText.class);
    target.etRegisterName = Utils.findRequiredViewAsType(source, R.id.et_rigister_name, "field 'etRegisterName'", EditText.class);
    target.tvRegisterNameDesp = Utils.findRequiredViewAsType(source, R.id.tv_rigistername_desp, "field 'tvRegisterNameDesp'", TextView.class);
    target.herClickArea = Utils.findRequiredView(source, R.id.clickArea, "field 'herClickArea'");
  }

  @Override
  public void unbind() {
    final DisplayNameViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.etDisplayName = null;
    target.etRegisterName = null;
    target.tvRegisterNameDesp = null;
    target.herClickArea = null;
  }
}
