/*
 * Looks up the going-solo text view by resource id, stores it in a GoSoloInfoViewHolder and nulls
 * it on unbind. The layout must contain that id, and unbind may be called only once; a second call
 * throws IllegalStateException.
 */
package com.dorvolin.footytips.presentation.tipping.view.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvolin.footytips.R;

public class GoSoloInfoViewHolder_ViewBinding implements Unbinder {
  private GoSoloInfoViewHolder target;

  public GoSoloInfoViewHolder_ViewBinding(GoSoloInfoViewHolder target, View source) {
    this.target = target;

    target.goSoloText = Utils.findRequiredViewAsType(source, R.id.going_solo_text, "field 'goSoloText'", TextView.class);
  }

  @Override
  public void unbind() {
    GoSoloInfoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goSoloText = null;
  }
}
