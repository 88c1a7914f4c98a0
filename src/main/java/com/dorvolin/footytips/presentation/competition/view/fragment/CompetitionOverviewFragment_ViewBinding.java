/*
 * Binds the competition settings screen to CompetitionOverviewFragment: two switches, eight
 * edit-or-set buttons and three single-purpose buttons. Many views share one handler, so the
 * fragment has to tell them apart by the view it receives. Both switches call onToggleAllowEdit
 * with the button and its new state, and all eight edit and set buttons call onClickEdit with the
 * tapped view. The copy, delete and leave buttons each call a method with no arguments. unbind
 * clears all thirteen listeners and fields, and throws on a second call.
 */
package com.dorvolin.footytips.presentation.competition.view.fragment;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvolin.footytips.R;

public final class CompetitionOverviewFragment_ViewBinding implements Unbinder {
  private CompetitionOverviewFragment target;

  /**
   * There is one field per bound view, and each is kept only so that unbind can reach it.
   */
  private View allowEditToggleView;

  private View allowEmailToggleView;

  private View welcomeEditButtonView;

  private View welcomeSetButtonView;

  private View prizesEditButtonView;

  private View prizesSetButtonView;

  private View feesEditButtonView;

  private View feesSetButtonView;

  private View nameEditButtonView;

  private View privacyEditButtonView;

  private View urlCopyButtonView;

  private View deleteButtonView;

  private View leaveButtonView;

  public CompetitionOverviewFragment_ViewBinding(final CompetitionOverviewFragment target,
      View source) {
    this.target = target;

    View view;
    // Switch changes are not debounced and arrive for every change of checked state.
    view = Utils.findRequiredView(source, R.id.allowEditToggle, "method 'onToggleAllowEdit'");
    allowEditToggleView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onToggleAllowEdit(buttonView, isChecked);
      }
    });
    // The email switch reuses onToggleAllowEdit, so only buttonView tells the handler which of the
    // two settings changed.
    view = Utils.findRequiredView(source, R.id.allowEmailToggle, "method 'onToggleAllowEdit'");
    allowEmailToggleView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onToggleAllowEdit(buttonView, isChecked);
      }
    });
    // Welcome, prizes and fees each have an edit and a set button. All of them pass the tapped
    // view v on, so onClickEdit can see which one was pressed.
    view = Utils.findRequiredView(source, R.id.welcomeEditButton, "method 'onClickEdit'");
    welcomeEditButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEdit(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.welcomeSetButton, "method 'onClickEdit'");
    welcomeSetButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEdit(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.prizesEditButton, "method 'onClickEdit'");
    prizesEditButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEdit(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.prizesSetButton, "method 'onClickEdit'");
    prizesSetButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEdit(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.feesEditButton, "method 'onClickEdit'");
    feesEditButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEdit(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.feesSetButton, "method 'onClickEdit'");
    feesSetButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEdit(v);
      }
    });
    // Name and privacy have only an edit button, and both are also routed through onClickEdit.
    view = Utils.findRequiredView(source, R.id.nameEditButton, "method 'onClickEdit'");
    nameEditButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEdit(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacyEditButton, "method 'onClickEdit'");
    privacyEditButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEdit(v);
      }
    });
    // Copy, delete and leave are the only buttons with handlers of their own, and those handlers
    // take no arguments.
    view = Utils.findRequiredView(source, R.id.urlCopyButton, "method 'copyToClipboard'");
    urlCopyButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.copyToClipboard();
      }
    });
    // Delete and leave go straight to their handlers after the debounce; nothing in this binding
    // asks for confirmation.
    view = Utils.findRequiredView(source, R.id.deleteButton, "method 'onClickDelete'");
    deleteButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDelete();
      }
    });
    view = Utils.findRequiredView(source, R.id.leaveButton, "method 'onClickLeave'");
    leaveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickLeave();
      }
    });
  }

  @Override
  public void unbind() {
    // The target check comes first, so a repeat unbind throws before it touches fields that are
    // already null.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    // The toggle listeners are cleared through a CompoundButton cast because their fields are
    // typed as plain View, while the click listeners below are cleared directly.
    target = null;

    ((CompoundButton) allowEditToggleView).setOnCheckedChangeListener(null);
    allowEditToggleView = null;
    ((CompoundButton) allowEmailToggleView).setOnCheckedChangeListener(null);
    allowEmailToggleView = null;
    // Removing every listener drops the anonymous callbacks, each of which holds the final target
    // reference.
    welcomeEditButtonView.setOnClickListener(null);
    welcomeEditButtonView = null;
    welcomeSetButtonView.setOnClickListener(null);
    welcomeSetButtonView = null;
    prizesEditButtonView.setOnClickListener(null);
    prizesEditButtonView = null;
    prizesSetButtonView.setOnClickListener(null);
    prizesSetButtonView = null;
    feesEditButtonView.setOnClickListener(null);
    feesEditButtonView = null;
    feesSetButtonView.setOnClickListener(null);
    feesSetButtonView = null;
    nameEditButtonView.setOnClickListener(null);
    nameEditButtonView = null;
    privacyEditButtonView.setOnClickListener(null);
    privacyEditButtonView = null;
    urlCopyButtonView.setOnClickListener(null);
    urlCopyButtonView = null;
    deleteButtonView.setOnClickListener(null);
    deleteButtonView = null;
    leaveButtonView.setOnClickListener(null);
    leaveButtonView = null;
  }
}
