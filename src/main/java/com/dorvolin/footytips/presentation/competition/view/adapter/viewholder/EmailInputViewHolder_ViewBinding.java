/*
 * Finds the email input field in the item view and assigns it to an EmailInputViewHolder's
 * searchField, and nulls it again on unbind; unbinding twice throws IllegalStateException.
 */
package com.dorvolin.footytips.presentation.competition.view.adapter.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvolin.footytips.R;
import com.google.android.material.textfield.TextInputEditText;

public class EmailInputViewHolder_ViewBinding implements Unbinder {
  private EmailInputViewHolder target;

  public EmailInputViewHolder_ViewBinding(EmailInputViewHolder target, View source) {
    this.target = target;

    target.searchField = Utils.findRequiredViewAsType(source, R.id.email_input, "field 'searchField'", TextInputEditText.class);
  }

  @Override
  public void unbind() {
    EmailInputViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail the null check.
    this.target = null;

    target.searchField = null;
  }
}
