/*
 * Binds CompetitionHasWelcomeFragment to its views for ButterKnife. The constructor fills the
 * heading, both buttons, the need-help view and the hint container and text, and routes yes and no
 * clicks to onYesClicked and onNoClicked. Each lookup is required, so a layout lacking one of
 * these ids fails at bind time with a message naming the field. unbind reverses this and then
 * calls the base binding's unbind.
 */
package com.dorvolin.footytips.presentation.competition.view.fragment.creation;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvolin.footytips.R;

public class CompetitionHasWelcomeFragment_ViewBinding extends BaseCreateCompetitionPagerFragment_ViewBinding {
  private CompetitionHasWelcomeFragment target;

  private View yesButtonView;

  private View noButtonView;

  public CompetitionHasWelcomeFragment_ViewBinding(CompetitionHasWelcomeFragment target,
      View source) {
    // The base binding runs first, so whatever it binds is in place before this subclass adds its
    // own fields.
    super(target, source);

    this.target = target;

    View view;
    target.heading = Utils.findRequiredViewAsType(source, R.id.competition_modal_heading, "field 'heading'", TextView.class);
    view = Utils.findRequiredView(source, R.id.competition_button_yes, "field 'buttonYes' and method 'onYesClicked'");
    target.buttonYes = Utils.castView(view, R.id.competition_button_yes, "field 'buttonYes'", Button.class);
    yesButtonView = view;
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
    // needHelp and hint are declared as View, so they are taken without a cast; hintText is cast
    // to TextView.
    target.needHelp = Utils.findRequiredView(source, R.id.competition_need_help, "field 'needHelp'");
    target.hint = Utils.findRequiredView(source, R.id.competition_modal_hint_container, "field 'hint'");
    target.hintText = Utils.findRequiredViewAsType(source, R.id.competition_modal_hint_text, "field 'hintText'", TextView.class);
  }

  @Override
  public void unbind() {
    CompetitionHasWelcomeFragment target = this.target;
    // A second unbind throws rather than nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.heading = null;
    target.buttonYes = null;
    target.buttonNo = null;
    target.needHelp = null;
    target.hint = null;
    target.hintText = null;

    yesButtonView.setOnClickListener(null);
    yesButtonView = null;
    noButtonView.setOnClickListener(null);
    noButtonView = null;

    super.unbind();
  }
}
