/*
 * Fills NoResultsViewHolder's title and message fields from the given view by id, and unbind nulls
 * them again. A second unbind throws because the target is already cleared.
 */
package com.dorvolin.footytips.presentation.view.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvolin.footytips.R;

public class NoResultsViewHolder_ViewBinding implements Unbinder {
  private NoResultsViewHolder target;

  public NoResultsViewHolder_ViewBinding(NoResultsViewHolder target, View source) {
    this.target = target;

    // Both lookups are required and throw if the id is missing or the view is not a TextView.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.no_results_title, "field 'titleView'", TextView.class);
    target.messageView = Utils.findRequiredViewAsType(source, R.id.no_results_message, "field 'messageView'", TextView.class);
  }

  @Override
  public void unbind() {
    NoResultsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.messageView = null;
  }
}
