/*
 * Binds CompetitionMidPointFragment to its views for ButterKnife: the name circle and heading
 * fields, and a click on the add-sport view that calls onAddSportClicked. It implements Unbinder
 * directly instead of extending the base pager binding, so unbind has no super call.
 */
package com.dorvolin.footytips.presentation.competition.view.fragment.creation;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvolin.footytips.R;

public class CompetitionMidPointFragment_ViewBinding implements Unbinder {
  private CompetitionMidPointFragment target;

  private View addSportView;

  public CompetitionMidPointFragment_ViewBinding(final CompetitionMidPointFragment target,
      View source) {
    this.target = target;

    View view;
    target.nameCircle = Utils.findRequiredViewAsType(source, R.id.competition_name_circle, "field 'nameCircle'", TextView.class);
    target.heading = Utils.findRequiredViewAsType(source, R.id.competition_created_heading, "field 'heading'", TextView.class);
    // The add-sport view has no field in the fragment; it is held in addSportView only so unbind
    // can remove its listener.
    view = Utils.findRequiredView(source, R.id.competition_created_add_sport, "method 'onAddSportClicked'");
    addSportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddSportClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CompetitionMidPointFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameCircle = null;
    target.heading = null;

    addSportView.setOnClickListener(null);
    addSportView = null;
  }
}
