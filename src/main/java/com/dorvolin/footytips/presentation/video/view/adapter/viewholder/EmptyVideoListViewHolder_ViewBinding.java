/*
 * Links the empty-list row's description view to the holder's desc field and clears it again. The
 * lookup is by id and expected type, and it fails when the view is missing or of another type.
 */
package com.dorvolin.footytips.presentation.video.view.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvolin.footytips.R;

public class EmptyVideoListViewHolder_ViewBinding implements Unbinder {
  private EmptyVideoListViewHolder target;

  public EmptyVideoListViewHolder_ViewBinding(EmptyVideoListViewHolder target, View source) {
    this.target = target;

    target.desc = Utils.findRequiredViewAsType(source, R.id.description, "field 'desc'", TextView.class);
  }

  @Override
  public void unbind() {
    EmptyVideoListViewHolder target = this.target;
    // unbind works once: target is cleared before the field, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.desc = null;
  }
}
