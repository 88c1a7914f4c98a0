/*
 * Connects MemberSearchFragment's bulk-action and cancel buttons to onClickSubmit and
 * onClickCancel through debounced click listeners, keeping each button only so unbind can detach
 * its listener.
 */
package com.dorvolin.footytips.presentation.competition.view.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvolin.footytips.R;

/**
 * Implements Unbinder directly, so unlike the dialog binders there is no base unbind to call.
 */
public final class MemberSearchFragment_ViewBinding implements Unbinder {
   private MemberSearchFragment target;
   private View view7f0a03ca;
   private View view7f0a00d1;

   public MemberSearchFragment_ViewBinding(final MemberSearchFragment target, View source) {
      this.target = target;
      View view;
      // A missing id makes the lookup throw, naming the method the view was meant for.
      view = Utils.findRequiredView(source, R.id.searchPerformBulkActionButton, "method 'onClickSubmit'");
      this.view7f0a03ca = view;
      ((View)view).setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            target.onClickSubmit();
         }
      });
      view = Utils.findRequiredView(source, R.id.cancelButton, "method 'onClickCancel'");
      this.view7f0a00d1 = view;
      ((View)view).setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            target.onClickCancel();
         }
      });
   }

   @Override
   public void unbind() {
      MemberSearchFragment target = this.target;
      // Clearing target first makes any later unbind throw instead of touching listeners that were
      // already removed.
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         this.view7f0a03ca.setOnClickListener(null);
         this.view7f0a03ca = null;
         this.view7f0a00d1.setOnClickListener(null);
         this.view7f0a00d1 = null;
      }
   }
}
