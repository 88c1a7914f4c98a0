/*
 * Binds a member detail screen's paid switch and four buttons to CompetitionMemberFragment. The
 * switch reports each checked change to onPaidChanged, and the buttons call copyToClipboard,
 * onClickRemove, onClickEditTips and onClickEditScores. unbind clears every listener and field,
 * and throws if called again.
 */
package com.dorvolin.footytips.presentation.competition.view.fragment;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvolin.footytips.R;

public final class CompetitionMemberFragment_ViewBinding implements Unbinder {
  private CompetitionMemberFragment target;

  private View paidToggleView;

  private View emailCopyButtonView;

  private View removeButtonView;

  private View tipsEditButtonView;

  private View scoresEditButtonView;

  public CompetitionMemberFragment_ViewBinding(final CompetitionMemberFragment target,
      View source) {
    this.target = target;

    View view;
    // The paid toggle uses a checked-change listener with no debouncing. onPaidChanged therefore
    // gets the new state on every change of checked state, including changes made from code with
    // setChecked.
    view = Utils.findRequiredView(source, R.id.paidToggle, "method 'onPaidChanged'");
    paidToggleView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onPaidChanged(buttonView, isChecked);
      }
    });
    // The buttons, unlike the toggle, go through debounced click listeners that drop quick repeat
    // taps.
    view = Utils.findRequiredView(source, R.id.emailCopyButton, "method 'copyToClipboard'");
    emailCopyButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.copyToClipboard();
      }
    });
    view = Utils.findRequiredView(source, R.id.removeButton, "method 'onClickRemove'");
    removeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRemove();
      }
    });
    // Tips and scores editing each get a handler of their own rather than a shared one.
    view = Utils.findRequiredView(source, R.id.tipsEditButton, "method 'onClickEditTips'");
    tipsEditButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEditTips();
      }
    });
    view = Utils.findRequiredView(source, R.id.scoresEditButton, "method 'onClickEditScores'");
    scoresEditButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEditScores();
      }
    });
  }

  @Override
  public void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    // The toggle has to be cast back to CompoundButton to clear its checked listener, because the
    // field is stored as a plain View.
    target = null;

    ((CompoundButton) paidToggleView).setOnCheckedChangeListener(null);
    paidToggleView = null;
    emailCopyButtonView.setOnClickListener(null);
    emailCopyButtonView = null;
    removeButtonView.setOnClickListener(null);
    removeButtonView = null;
    tipsEditButtonView.setOnClickListener(null);
    tipsEditButtonView = null;
    scoresEditButtonView.setOnClickListener(null);
    scoresEditButtonView = null;
  }
}
