/*
 * Binds CompetitionPasswordFragment for ButterKnife in the same shape as the name binding: the
 * next button forwards clicks to onNextClicked, and a TextWatcher on the password field forwards
 * each change to onCompetitionPasswordChanged. unbind nulls the fragment's fields, removes the
 * click listener and the watcher, then runs the base binding's unbind.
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

public class CompetitionPasswordFragment_ViewBinding extends BaseCreateCompetitionPagerFragment_ViewBinding {
  private CompetitionPasswordFragment target;

  private View nextButtonView;

  private View passwordView;

  /**
   * Held so unbind can remove this exact instance from the password field.
   */
  private TextWatcher passwordWatcher;

  public CompetitionPasswordFragment_ViewBinding(final CompetitionPasswordFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.competition_buttonNext, "field 'nextButton' and method 'onNextClicked'");
    target.nextButton = Utils.castView(view, R.id.competition_buttonNext, "field 'nextButton'", Button.class);
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClicked();
      }
    });
    // The description string names both the field and the handler, and appears in the exception
    // thrown if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.competition_password, "field 'password' and method 'onCompetitionPasswordChanged'");
    target.password = Utils.castView(view, R.id.competition_password, "field 'password'", EditText.class);
    passwordView = view;
    passwordWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onCompetitionPasswordChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(passwordWatcher);
  }

  @Override
  public void unbind() {
    CompetitionPasswordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nextButton = null;
    target.password = null;

    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
    ((TextView) passwordView).removeTextChangedListener(passwordWatcher);
    passwordWatcher = null;
    passwordView = null;

    // The base binding is released last, after this class's own views are detached.
    super.unbind();
  }
}
