/*
 * Finds the header row's four views by id and type and assigns them to the holder's
 * package-visible fields. If an id is missing, it fails with the quoted field name. unbind nulls
 * those fields and the stored holder, and throws if called a second time.
 */
package com.dorvolin.footytips.presentation.account.view.adapter.viewholder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvolin.footytips.R;

public class AccountHeadingViewHolder_ViewBinding implements Unbinder {
  private AccountHeadingViewHolder target;

  public AccountHeadingViewHolder_ViewBinding(AccountHeadingViewHolder target, View source) {
    this.target = target;

    target.logout = Utils.findRequiredViewAsType(source, R.id.button_logout, "field 'logout'", Button.class);
    target.addImage = Utils.findRequiredViewAsType(source, R.id.addProfileImage, "field 'addImage'", ImageButton.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.account_image, "field 'image'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.account_full_name, "field 'name'", TextView.class);
  }

  @Override
  public void unbind() {
    // A local copy lets the holder's fields be cleared after this.target has been set to null.
    AccountHeadingViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logout = null;
    target.addImage = null;
    target.image = null;
    target.name = null;
  }
}
