/*
 * Wires the views of CompetitionHasPrizesFragment for ButterKnife. The constructor looks up the
 * yes and no buttons and the heading in the source view, stores them in the fragment's fields and
 * routes button clicks to onYesClicked and onNoClicked. unbind undoes this once, then hands over
 * to the base binding's unbind.
 */
package com.dorvolin.footytips.presentation.competition.view.fragment.creation;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvolin.footytips.R;

public class CompetitionHasPrizesFragment_ViewBinding extends BaseCreateCompetitionPagerFragment_ViewBinding {
  /**
   * Non-null only between construction and the first unbind; unbind uses it to detect a second
   * call.
   */
  private CompetitionHasPrizesFragment target;

  private View yesButtonView;

  private View noButtonView;

  public CompetitionHasPrizesFragment_ViewBinding(CompetitionHasPrizesFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.competition_button_yes, "field 'buttonYes' and method 'onYesClicked'");
    target.buttonYes = Utils.castView(view, R.id.competition_button_yes, "field 'buttonYes'", Button.class);
    yesButtonView = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so a quick
    // double tap runs onYesClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onYesClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.competition_button_no, "field 'buttonNo' and method 'onNoClicked'");
    target.buttonNo = Utils.castView(view, R.id.competition_button_no, "field 'buttonNo'", Button.class);
    noButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNoClicked();
      }
    });
    target.heading = Utils.findRequiredViewAsType(source, R.id.competition_modal_heading, "field 'heading'", TextView.class);
  }

  @Override
  public void unbind() {
    CompetitionHasPrizesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonYes = null;
    target.buttonNo = null;
    target.heading = null;

    // Listeners are cleared so the views stop referring to the anonymous classes that hold target.
    yesButtonView.setOnClickListener(null);
    yesButtonView = null;
    noButtonView.setOnClickListener(null);
    noButtonView = null;

    super.unbind();
  }
}
