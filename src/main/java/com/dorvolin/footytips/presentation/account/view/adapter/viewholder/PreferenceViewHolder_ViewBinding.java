/*
 * Looks up the preference row's title, description and check button by id and type, and assigns
 * them into the holder's fields. A missing or mistyped view fails with the quoted field name.
 * unbind nulls the fields and throws if the bindings were already cleared.
 */
package com.dorvolin.footytips.presentation.account.view.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvolin.footytips.R;
import com.dorvolin.footytips.presentation.view.widget.CheckImageButton;

public class PreferenceViewHolder_ViewBinding implements Unbinder {
  private PreferenceViewHolder target;

  public PreferenceViewHolder_ViewBinding(PreferenceViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.preference_title, "field 'title'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.preference_description, "field 'description'", TextView.class);
    target.selectButton = Utils.findRequiredViewAsType(source, R.id.preference_selection, "field 'selectButton'", CheckImageButton.class);
  }

  @Override
  public void unbind() {
    final PreferenceViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.title = null;
    target.description = null;
    target.selectButton = null;
  }
}
