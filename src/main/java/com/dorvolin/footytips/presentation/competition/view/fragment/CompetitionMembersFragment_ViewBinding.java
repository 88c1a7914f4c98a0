/*
 * Links the members list screen's filter button to onClickFilter and its bulk-action button to
 * onClickSubmit, each through a debounced click listener. unbind clears both listeners and fields
 * once, and a repeat call throws.
 */
package com.dorvolin.footytips.presentation.competition.view.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvolin.footytips.R;

public final class CompetitionMembersFragment_ViewBinding implements Unbinder {
  private CompetitionMembersFragment target;

  private View filterButtonView;

  private View performBulkActionButtonView;

  public CompetitionMembersFragment_ViewBinding(final CompetitionMembersFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.filterButton, "method 'onClickFilter'");
    filterButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickFilter();
      }
    });
    // The bulk-action button is bound to a handler named onClickSubmit rather than one named after
    // the button.
    view = Utils.findRequiredView(source, R.id.performBulkActionButton, "method 'onClickSubmit'");
    performBulkActionButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSubmit();
      }
    });
  }

  @Override
  public void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Listeners are removed before the fields are nulled, because afterwards this binding can no
    // longer reach the views.
    filterButtonView.setOnClickListener(null);
    filterButtonView = null;
    performBulkActionButtonView.setOnClickListener(null);
    performBulkActionButtonView = null;
  }
}
