/*
 * Wires TipSubmitFragment's continue button and bracket promo view to onClickContinue and
 * onClickBracketPromo, and sets promoWidth from a dimension resource. unbind removes both
 * listeners and forgets the views.
 */
package com.dorvolin.footytips.presentation.tipping.view.fragment;

import android.content.Context;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvolin.footytips.R;
import com.dorvolin.footytips.presentation.view.dialog.BaseDialogFragment_ViewBinding;

public class TipSubmitFragment_ViewBinding extends BaseDialogFragment_ViewBinding {
    private TipSubmitFragment target;

    private View continueButtonView;
    private View bracketPromoView;

    public TipSubmitFragment_ViewBinding(final TipSubmitFragment target, View view) {
        super(target, view);

        this.target = target;

        View view2 = Utils.findRequiredView(view, R.id.continueButton, "method 'onClickContinue'");
        continueButtonView = view2;
        // The debouncing listener drops rapid repeat taps, so one burst of taps calls
        // onClickContinue once.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickContinue();
            }
        });

        View view3 = Utils.findRequiredView(view, R.id.bracketPromoView, "method 'onClickBracketPromo'");
        bracketPromoView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBracketPromo();
            }
        });

        Context context = view.getContext();
        // getDimensionPixelSize converts the dimension to whole pixels.
        target.promoWidth = context.getResources().getDimensionPixelSize(R.dimen.tipping_promo_width);
    }

    @Override
    public void unbind() {
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        continueButtonView.setOnClickListener(null);
        continueButtonView = null;

        bracketPromoView.setOnClickListener(null);
        bracketPromoView = null;

        super.unbind();
    }
}
