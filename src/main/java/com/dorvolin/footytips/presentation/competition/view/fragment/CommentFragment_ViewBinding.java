/*
 * Connects a comment screen's submit button and reply text field to CommentFragment. Taps go
 * through a debounced listener to the submit handler, and each text change passes the current text
 * to the fragment. unbind detaches both listeners and nulls the references. It can run only once,
 * since target is set to null and a repeat call throws.
 */
package com.dorvolin.footytips.presentation.competition.view.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvolin.footytips.R;

public final class CommentFragment_ViewBinding implements Unbinder {
  private CommentFragment target;

  private View submitButtonView;

  private View replyEditView;

  /**
   * Held so that the identical watcher can be removed in unbind.
   */
  private TextWatcher replyEditViewTextWatcher;

  public CommentFragment_ViewBinding(final CommentFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.submitButton, "method 'onClickSubmit$presentation_prodRelease'");
    submitButtonView = view;
    // Debounced, so rapid repeat taps are dropped rather than each calling the submit handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSubmit$presentation_prodRelease();
      }
    });
    view = Utils.findRequiredView(source, R.id.replyEditView, "method 'onTextChanged$presentation_prodRelease'");
    replyEditView = view;
    // beforeTextChanged and afterTextChanged are left empty, so the fragment hears about the text
    // only after each change, through onTextChanged.
    replyEditViewTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged$presentation_prodRelease(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(replyEditViewTextWatcher);
  }

  @Override
  public void unbind() {
    // The null check guards against a second unbind, which would otherwise hit the nulled view
    // fields.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
    ((TextView) replyEditView).removeTextChangedListener(replyEditViewTextWatcher);
    replyEditViewTextWatcher = null;
    replyEditView = null;
  }
}
