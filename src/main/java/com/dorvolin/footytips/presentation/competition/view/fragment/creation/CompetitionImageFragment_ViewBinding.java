/*
 * Binds a CompetitionImageFragment to the choice layout for ButterKnife: heading, yes and no
 * buttons, the need-help view and the hint container and text. Clicks on yes and no are forwarded
 * to the fragment's onYesClicked and onNoClicked, each behind a debouncing listener. The fragment
 * must therefore declare those fields and methods with at least package access. The class is
 * final, unlike the other bindings in this package.
 */
package com.dorvolin.footytips.presentation.competition.view.fragment.creation;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvolin.footytips.R;

public final class CompetitionImageFragment_ViewBinding extends BaseCreateCompetitionPagerFragment_ViewBinding {
  private CompetitionImageFragment target;

  private View yesButtonView;

  private View noButtonView;

  public CompetitionImageFragment_ViewBinding(CompetitionImageFragment target, View source) {
    super(target, source);

    // Kept only to let unbind clear the fragment's fields and spot a repeated call.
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
    // Reuses the local view for the second button; the first button's view is already saved in
    // yesButtonView for unbind.
    view = Utils.findRequiredView(source, R.id.competition_button_no, "field 'buttonNo' and method 'onNoClicked'");
    target.buttonNo = Utils.castView(view, R.id.competition_button_no, "field 'buttonNo'", Button.class);
    noButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNoClicked();
      }
    });
    target.needHelp = Utils.findRequiredView(source, R.id.competition_need_help, "field 'needHelp'");
    target.hint = Utils.findRequiredView(source, R.id.competition_modal_hint_container, "field 'hint'");
    target.hintText = Utils.findRequiredViewAsType(source, R.id.competition_modal_hint_text, "field 'hintText'", TextView.class);
  }

  @Override
  public void unbind() {
    CompetitionImageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.heading = null;
    target.buttonYes = null;
    target.buttonNo = null;
    target.needHelp = null;
    target.hint = null;
    target.hintText = null;

    // Both listeners are detached before the base unbind so that no click can reach a fragment
    // whose fields are already null.
    yesButtonView.setOnClickListener(null);
    yesButtonView = null;
    noButtonView.setOnClickListener(null);
    noButtonView = null;

    super.unbind();
  }
}
