/*
 * Binds a CustomScoringModalFragment's sport title, season text and sport icon to views under the
 * source root and routes the no and yes buttons to onNoClicked and onYesClicked. It has no parent
 * binding, so unbind releases only these three fields and two click listeners.
 */
package com.dorvolin.footytips.presentation.competition.view.fragment.creation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvolin.footytips.R;

public class CustomScoringModalFragment_ViewBinding implements Unbinder {
  private CustomScoringModalFragment target;

  private View noButtonView;

  private View yesButtonView;

  public CustomScoringModalFragment_ViewBinding(final CustomScoringModalFragment target,
      View source) {
    this.target = target;

    View view;
    target.sportTitle = Utils.findRequiredViewAsType(source, R.id.selected_sport, "field 'sportTitle'", TextView.class);
    target.seasonText = Utils.findRequiredViewAsType(source, R.id.selected_sport_subheading, "field 'seasonText'", TextView.class);
    target.sportIcon = Utils.findRequiredViewAsType(source, R.id.selected_sport_icon, "field 'sportIcon'", ImageView.class);
    // Neither button has a field on the fragment, so each view is kept here only for unbind to
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.button_no, "method 'onNoClicked'");
    noButtonView = view;
    // Debouncing drops a repeat tap before the first is handled, which keeps No from submitting
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNoClicked();
      }
    });
    // Yes uses the same debouncing, so a double tap does not open the custom scoring link twice.
    view = Utils.findRequiredView(source, R.id.button_yes, "method 'onYesClicked'");
    yesButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onYesClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CustomScoringModalFragment target = this.target;
    // A second call throws rather than clearing fields on a fragment that may be bound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sportTitle = null;
    target.seasonText = null;
    target.sportIcon = null;

    // Both listeners are cleared so the buttons no longer reference the released fragment.
    noButtonView.setOnClickListener(null);
    noButtonView = null;
    yesButtonView.setOnClickListener(null);
    yesButtonView = null;
  }
}
