/*
 * Wires a FriendViewHolder to its row layout by finding the avatar, name, username, pending,
 * toggle and divider views. The toggle is cast to CheckImageButton, and its clicks go through a
 * debouncing listener to toggleInvite. unbind nulls every view field and detaches that click
 * listener; it may run only once, because a second call throws.
 */
package com.dorvolin.footytips.presentation.competition.view.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvolin.footytips.R;
import com.dorvolin.footytips.presentation.view.widget.CheckImageButton;

public class FriendViewHolder_ViewBinding implements Unbinder {
  private FriendViewHolder target;

  /**
   * Kept apart from target.toggleAction so that unbind can still remove the click listener after
   * the holder's field has been nulled.
   */
  private View toggleActionView;

  public FriendViewHolder_ViewBinding(final FriendViewHolder target, View source) {
    this.target = target;

    View view;
    target.avatarView = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatarView'", ImageView.class);
    target.fullNameView = Utils.findRequiredViewAsType(source, R.id.full_name, "field 'fullNameView'", TextView.class);
    target.usernameView = Utils.findRequiredViewAsType(source, R.id.username, "field 'usernameView'", TextView.class);
    target.pendingView = Utils.findRequiredView(source, R.id.pending, "field 'pendingView'");
    view = Utils.findRequiredView(source, R.id.toggle_action, "field 'toggleAction' and method 'toggleInvite'");
    target.toggleAction = Utils.castView(view, R.id.toggle_action, "field 'toggleAction'", CheckImageButton.class);
    toggleActionView = view;
    // The debouncing listener ignores a rapid burst of repeated clicks, so fast taps do not call
    // toggleInvite over and over.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggleInvite();
      }
    });
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  public void unbind() {
    FriendViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarView = null;
    target.fullNameView = null;
    target.usernameView = null;
    target.pendingView = null;
    target.toggleAction = null;
    target.divider = null;

    toggleActionView.setOnClickListener(null);
    toggleActionView = null;
  }
}
