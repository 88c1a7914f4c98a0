/*
 * Wires click handling for MemberFiltersFragment's four buttons on top of the base dialog
 * bindings, without storing any view in the fragment. The paid and unpaid filter views call
 * onClickPaid and onClickUnpaid, the reset button calls onClickReset, and the show button calls
 * acceptTerms. Each view is kept in its own field only so unbind can detach its listener, and
 * unbind then defers to the base class.
 */
package com.dorvolin.footytips.presentation.competition.view.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvolin.footytips.R;
import com.dorvolin.footytips.presentation.view.dialog.BaseDialogFragment_ViewBinding;

public final class MemberFiltersFragment_ViewBinding extends BaseDialogFragment_ViewBinding {
   private MemberFiltersFragment target;
   private View view7f0a031c;
   private View view7f0a04d8;
   private View view7f0a038b;
   private View view7f0a03f3;

   public MemberFiltersFragment_ViewBinding(final MemberFiltersFragment target, View source) {
      super(target, source);
      this.target = target;
      // One local variable is reused for each lookup; findRequiredView fails with an error naming
      // the intended method when the id is absent from the layout.
      View view;
      view = Utils.findRequiredView(source, R.id.paidFilterView, "method 'onClickPaid'");
      this.view7f0a031c = view;
      ((View)view).setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            target.onClickPaid();
         }
      });
      view = Utils.findRequiredView(source, R.id.unpaidFilterView, "method 'onClickUnpaid'");
      this.view7f0a04d8 = view;
      ((View)view).setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            target.onClickUnpaid();
         }
      });
      view = Utils.findRequiredView(source, R.id.resetButton, "method 'onClickReset'");
      this.view7f0a038b = view;
      ((View)view).setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            target.onClickReset();
         }
      });
      // The show button is routed to acceptTerms, not to a method named after the button.
      view = Utils.findRequiredView(source, R.id.showButton, "method 'acceptTerms'");
      this.view7f0a03f3 = view;
      ((View)view).setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            target.acceptTerms();
         }
      });
   }

   @Override
   public void unbind() {
      MemberFiltersFragment target = this.target;
      // A second unbind throws here, before any listener is touched or the base unbind runs.
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         this.view7f0a031c.setOnClickListener(null);
         this.view7f0a031c = null;
         this.view7f0a04d8.setOnClickListener(null);
         this.view7f0a04d8 = null;
         this.view7f0a038b.setOnClickListener(null);
         this.view7f0a038b = null;
         this.view7f0a03f3.setOnClickListener(null);
         this.view7f0a03f3 = null;
         super.unbind();
      }
   }
}
