/*
 * Connects a comment dialog's submit button and comment text field to the fragment's handlers, on
 * top of the view bindings its base class makes. The constructor binds the base first through
 * super, then adds a debounced click listener and a text watcher. unbind removes both, drops its
 * own references and finally lets the base unbind. A second call to unbind throws.
 */
package com.dorvolin.footytips.presentation.competition.view.dialog;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvolin.footytips.R;
import com.dorvolin.footytips.presentation.view.dialog.BaseDialogFragment_ViewBinding;

public final class NewCommentFragment_ViewBinding extends BaseDialogFragment_ViewBinding {
  private NewCommentFragment target;

  private View submitButtonView;

  private View commentEditView;

  /**
   * Kept so that unbind can remove this exact watcher instance, because removing needs the same
   * object that was added.
   */
  private TextWatcher commentEditViewTextWatcher;

  public NewCommentFragment_ViewBinding(final NewCommentFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.submitButton, "method 'onClickSubmit$presentation_prodRelease'");
    submitButtonView = view;
    // The debouncing listener drops quick repeat taps, so one burst of taps does not reach the
    // submit handler several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSubmit$presentation_prodRelease();
      }
    });
    view = Utils.findRequiredView(source, R.id.commentEditView, "method 'onTextChanged$presentation_prodRelease'");
    commentEditView = view;
    // Only onTextChanged forwards anything, passing the whole current text; the other two
    // callbacks do nothing.
    commentEditViewTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(commentEditViewTextWatcher);
  }

  @Override
  public void unbind() {
    // Checking target first makes a second call throw here, instead of failing on view fields that
    // are already null.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
    ((TextView) commentEditView).removeTextChangedListener(commentEditViewTextWatcher);
    commentEditViewTextWatcher = null;
    commentEditView = null;

    // The base bindings are released only after this class's own listeners are removed.
    super.unbind();
  }
}
