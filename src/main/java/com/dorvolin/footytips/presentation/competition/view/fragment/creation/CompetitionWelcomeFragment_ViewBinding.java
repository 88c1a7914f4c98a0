/*
 * Binds a CompetitionWelcomeFragment's heading, next button and message input to views under the
 * source root, sending next-button clicks to onNextClicked and every input text change to
 * onInputChanged. The parent binding is set up first in the constructor and released last in
 * unbind. The stored view and watcher references let unbind remove exactly the listeners the
 * constructor attached.
 */
package com.dorvolin.footytips.presentation.competition.view.fragment.creation;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvolin.footytips.R;

public class CompetitionWelcomeFragment_ViewBinding extends BaseCreateCompetitionPagerFragment_ViewBinding {
  private CompetitionWelcomeFragment target;

  private View nextButtonView;

  private View inputView;

  private TextWatcher inputTextWatcher;

  public CompetitionWelcomeFragment_ViewBinding(final CompetitionWelcomeFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.heading = Utils.findRequiredViewAsType(source, R.id.competition_modal_heading, "field 'heading'", TextView.class);
    // The description string is used only in the error that findRequiredView throws when the id is
    // not in the layout.
    view = Utils.findRequiredView(source, R.id.competition_buttonNext, "field 'nextButton' and method 'onNextClicked'");
    target.nextButton = Utils.castView(view, R.id.competition_buttonNext, "field 'nextButton'", Button.class);
    nextButtonView = view;
    // Debouncing ignores a second tap before the first click is handled, so the message is not
    // saved and the pager is not advanced twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNextClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.competition_modal_input, "field 'input' and method 'onInputChanged'");
    target.input = Utils.castView(view, R.id.competition_modal_input, "field 'input'", EditText.class);
    inputView = view;
    // Only onTextChanged is forwarded; the other two callbacks stay empty. The watcher is kept in
    // a field because removal needs the same instance.
    inputTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onInputChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(inputTextWatcher);
  }

  @Override
  public void unbind() {
    CompetitionWelcomeFragment target = this.target;
    // A second unbind call throws rather than nulling fields on a fragment that may have been
    // bound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.heading = null;
    target.nextButton = null;
    target.input = null;

    // Listeners are detached before the references are dropped so the views stop calling the
    // fragment.
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
    ((TextView) inputView).removeTextChangedListener(inputTextWatcher);
    inputTextWatcher = null;
    inputView = null;

    // super.unbind comes last, mirroring the constructor, which bound the parent first.
    super.unbind();
  }
}
