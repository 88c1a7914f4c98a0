/*
 * Binds TippingFragment's submit button to submitTips through a debouncing listener, and removes
 * that listener again on unbind.
 */
package com.dorvolin.footytips.presentation.tipping.view.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvolin.footytips.R;

/**
 * Implements Unbinder directly, so unlike the dialog bindings there is no base binding to run
 * first or last.
 */
public final class TippingFragment_ViewBinding implements Unbinder {
    private TippingFragment target;

    private View submitButtonView;

    public TippingFragment_ViewBinding(final TippingFragment target, View view) {
        this.target = target;

        View view2 = Utils.findRequiredView(view, R.id.submitButton, "method 'submitTips'");
        submitButtonView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submitTips();
            }
        });
    }

    @Override
    public void unbind() {
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        submitButtonView.setOnClickListener(null);
        submitButtonView = null;
    }
}
