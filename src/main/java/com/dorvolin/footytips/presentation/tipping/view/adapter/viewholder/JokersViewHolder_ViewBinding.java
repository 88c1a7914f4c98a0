/*
 * Finds the JokersViewHolder's title and container in the source view and assigns them to its
 * fields; each lookup fails if the view is missing or has the wrong type. unbind clears both
 * fields.
 */
package com.dorvolin.footytips.presentation.tipping.view.adapter.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvolin.footytips.R;

public class JokersViewHolder_ViewBinding implements Unbinder {
  private JokersViewHolder target;

  @UiThread
  public JokersViewHolder_ViewBinding(JokersViewHolder target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.jokers_title, "field 'titleView'", TextView.class);
    target.jokersContainer = Utils.findRequiredViewAsType(source, R.id.jokers_container, "field 'jokersContainer'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JokersViewHolder target = this.target;
    // The target is nulled on the first unbind, so a second call throws instead of silently
    // succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.jokersContainer = null;
  }
}
