/*
 * Wires a CompetitionPrizesFragment's heading, next button and input field to views found under
 * the source root, sends next-button clicks to onNextClicked and every input text change to
 * onInputChanged, and undoes all of it in unbind. The parent binding is built first in the
 * constructor and released last in unbind, so the base views stay bound while this class attaches
 * and detaches its own listeners. The saved view and watcher fields exist so unbind can detach
 * exactly the listeners that were attached.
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

public class CompetitionPrizesFragment_ViewBinding extends BaseCreateCompetitionPagerFragment_ViewBinding {
  private CompetitionPrizesFragment target;

  private View nextButtonView;

  private View inputView;

  private TextWatcher inputTextWatcher;

  public CompetitionPrizesFragment_ViewBinding(final CompetitionPrizesFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.heading = Utils.findRequiredViewAsType(source, R.id.competition_modal_heading, "field 'heading'", TextView.class);
    // findRequiredView throws if the id is absent; the description string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.competition_buttonNext, "field 'nextButton' and method 'onNextClicked'");
    target.nextButton = Utils.castView(view, R.id.competition_buttonNext, "field 'nextButton'", Button.class);
    nextButtonView = view;
    // The debouncing listener drops a repeat click posted before the previous one finished, so a
    // fast double tap does not run onNextClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNextClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.competition_modal_input, "field 'input' and method 'onInputChanged'");
    target.input = Utils.castView(view, R.id.competition_modal_input, "field 'input'", EditText.class);
    inputView = view;
    // Only onTextChanged forwards to the fragment; the watcher instance is kept because
    // removeTextChangedListener needs the same object.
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
    CompetitionPrizesFragment target = this.target;
    // A second unbind fails fast instead of nulling fields on a fragment that may already hold a
    // newer binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.heading = null;
    target.nextButton = null;
    target.input = null;

    // Listeners are cleared before the references are dropped so the views can no longer call back
    // into the released fragment.
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
    ((TextView) inputView).removeTextChangedListener(inputTextWatcher);
    inputTextWatcher = null;
    inputView = null;

    super.unbind();
  }
}
