/*
 * Wires the widget's four views to its fields and routes their clicks to its handler methods, and
 * unbind undoes all of it. The constructor looks up each view in the source and fails with the
 * given description if one is missing. The views are also kept in this object's own fields, so
 * unbind can still detach their listeners after the widget's fields are nulled.
 */
package com.dorvolin.footytips.presentation.competition.view.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvolin.footytips.R;

public class MemberControlWidget_ViewBinding implements Unbinder {
  private MemberControlWidget target;

  private View countClickable;
  private View paidClickable;
  private View deleteClickable;
  private View cancelClickable;

  /**
   * Uses the widget itself as the view hierarchy to search, which fits a widget that inflates its
   * own layout.
   */
  public MemberControlWidget_ViewBinding(MemberControlWidget target) {
    this(target, target);
  }

  public MemberControlWidget_ViewBinding(final MemberControlWidget target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.members_count, "field 'countView' and method 'onClickSearch'");
    // Also checks that the count view is a TextView, as the field type requires.
    target.countView = Utils.castView(view, R.id.members_count, "field 'countView'", TextView.class);
    countClickable = view;
    // The debouncing listener ignores rapid repeat clicks rather than calling the handler for each
    // one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.mark_paid_toggle, "field 'paidView' and method 'onClickPaid'");
    target.paidView = view;
    paidClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPaid();
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_toggle, "field 'deleteView' and method 'onClickDelete'");
    target.deleteView = view;
    deleteClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDelete();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_toggle, "field 'cancelView' and method 'onClickCancel'");
    target.cancelView = view;
    cancelClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel();
      }
    });
  }

  @Override
  public void unbind() {
    MemberControlWidget target = this.target;
    // A second call throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.countView = null;
    target.paidView = null;
    target.deleteView = null;
    target.cancelView = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // the widget.
    countClickable.setOnClickListener(null);
    countClickable = null;
    paidClickable.setOnClickListener(null);
    paidClickable = null;
    deleteClickable.setOnClickListener(null);
    deleteClickable = null;
    cancelClickable.setOnClickListener(null);
    cancelClickable = null;
  }
}
