/*
 * Binds the footer text view and the match centre layout into a FooterViewHolder by resource id,
 * and clears both on unbind. A missing id makes the constructor throw, and a second unbind throws
 * IllegalStateException because target is already null.
 */
package com.dorvolin.footytips.presentation.tipping.view.adapter.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvolin.footytips.R;

public class FooterViewHolder_ViewBinding implements Unbinder {
  private FooterViewHolder target;

  public FooterViewHolder_ViewBinding(FooterViewHolder target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.footer_text, "field 'textView'", TextView.class);
    target.matchCentreLayout = Utils.findRequiredViewAsType(source, R.id.match_centre_layout, "field 'matchCentreLayout'",
        LinearLayout.class);
  }

  @Override
  public void unbind() {
    FooterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.matchCentreLayout = null;
  }
}
