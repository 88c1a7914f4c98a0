/*
 * Binds LeagueStandingsFragment to its layout: taps on the handle icon and the close icon both
 * call onClickClose. At bind time it also copies three colours and a flag size from resources into
 * the fragment's fields. unbind detaches both click listeners but leaves those resource values in
 * place. A second unbind throws IllegalStateException.
 */
package com.dorvolin.footytips.presentation.tipping.view.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvolin.footytips.R;

import androidx.core.content.ContextCompat;

public final class LeagueStandingsFragment_ViewBinding implements Unbinder {
    private LeagueStandingsFragment target;
    /**
     * The icon views are kept so that unbind can remove their listeners; the fragment holds no
     * fields for them.
     */
    private View handleIconView;
    private View closeIconView;

    public LeagueStandingsFragment_ViewBinding(final LeagueStandingsFragment target, View source) {
        this.target = target;
        // The same handler is attached to two views, so either icon closes the standings through
        // one path.
        View view = Utils.findRequiredView(source, R.id.handleIcon, "method 'onClickClose'");
        this.handleIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickClose();
            }
        });
        view = Utils.findRequiredView(source, R.id.closeIcon, "method 'onClickClose'");
        this.closeIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickClose();
            }
        });
        // The resource values are read once from the source view's context, when the binding is
        // built, not on each draw.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.bgWhite = ContextCompat.getColor(context, R.color.espn_background_white);
        target.bgGrey = ContextCompat.getColor(context, R.color.espn_background_lighter_grey);
        target.bgDivider = ContextCompat.getColor(context, R.color.espn_background_light_grey);
        // The dimension is converted to a whole number of pixels for the current screen density.
        target.flagSize = res.getDimensionPixelSize(R.dimen.standingsFlagSize);
    }

    @Override
    public void unbind() {
        // target is set to null first, so calling unbind again reaches the throwing branch instead
        // of touching the released views.
        if (this.target != null) {
            this.target = null;
            this.handleIconView.setOnClickListener(null);
            this.handleIconView = null;
            this.closeIconView.setOnClickListener(null);
            this.closeIconView = null;
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
