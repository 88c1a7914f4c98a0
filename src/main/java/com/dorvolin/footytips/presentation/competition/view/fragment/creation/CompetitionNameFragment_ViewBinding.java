/*
 * Binds CompetitionNameFragment for ButterKnife: the next button's clicks go to onNextClicked, and
 * edits to the name field go to onCompetitionNameChanged through a TextWatcher. References to both
 * views and to the watcher are kept so unbind can detach exactly what was attached, before handing
 * over to the base binding's unbind.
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

public class CompetitionNameFragment_ViewBinding extends BaseCreateCompetitionPagerFragment_ViewBinding {
  private CompetitionNameFragment target;

  private View nextButtonView;

  private View competitionNameView;

  /**
   * The same watcher instance must be passed to removeTextChangedListener, so it is kept here
   * rather than created inline.
   */
  private TextWatcher competitionNameWatcher;

  public CompetitionNameFragment_ViewBinding(final CompetitionNameFragment target, View source) {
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
    view = Utils.findRequiredView(source, R.id.competition_name, "field 'competitionName' and method 'onCompetitionNameChanged'");
    target.competitionName = Utils.castView(view, R.id.competition_name, "field 'competitionName'", EditText.class);
    competitionNameView = view;
    competitionNameWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onCompetitionNameChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(competitionNameWatcher);
  }

  @Override
  public void unbind() {
    CompetitionNameFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail with IllegalStateException.
    this.target = null;

    target.nextButton = null;
    target.competitionName = null;

    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
    ((TextView) competitionNameView).removeTextChangedListener(competitionNameWatcher);
    // Dropped only after removeTextChangedListener has used it.
    competitionNameWatcher = null;
    competitionNameView = null;

    super.unbind();
  }
}
