/*
 * Connects four views in an inflated layout to OneIdAuthFragment's click handlers. The league
 * input layout and its edit field both call sportPressed; the team layout and its field both call
 * teamPressed. Each view is kept so unbind can detach its listener and drop the fragment
 * reference, and a second unbind throws.
 */
package com.dorvolin.footytips.presentation.account.view.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvolin.footytips.R;

public final class OneIdAuthFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; null marks the bindings as already released.
     */
    private OneIdAuthFragment target;

    private View viewLeagueTextInputLayout;

    private View viewCustomiseSportInput;

    private View viewTeamTextInputLayout;

    private View viewCustomiseTeamInput;

    public OneIdAuthFragment_ViewBinding(final OneIdAuthFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the quoted description if the layout lacks this id, so all
        // four ids must exist in the fragment's layout.
        view = Utils.findRequiredView(source, R.id.leagueTextInputLayout, "method 'sportPressed'");
        viewLeagueTextInputLayout = view;
        // The debouncing listener ignores clicks that arrive before the main thread re-enables it
        // after a handled click, so a quick double tap runs sportPressed once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sportPressed();
            }
        });
        view = Utils.findRequiredView(source, R.id.customise_sport_input, "method 'sportPressed'");
        viewCustomiseSportInput = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sportPressed();
            }
        });
        view = Utils.findRequiredView(source, R.id.teamTextInputLayout, "method 'teamPressed'");
        viewTeamTextInputLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.teamPressed();
            }
        });
        view = Utils.findRequiredView(source, R.id.customise_team_input, "method 'teamPressed'");
        viewCustomiseTeamInput = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.teamPressed();
            }
        });
    }

    @Override
    public void unbind() {
        // Clearing target first makes any later unbind fail fast instead of detaching the
        // listeners twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing each listener releases its anonymous handler, which holds the fragment.
        viewLeagueTextInputLayout.setOnClickListener(null);
        viewLeagueTextInputLayout = null;
        viewCustomiseSportInput.setOnClickListener(null);
        viewCustomiseSportInput = null;
        viewTeamTextInputLayout.setOnClickListener(null);
        viewTeamTextInputLayout = null;
        viewCustomiseTeamInput.setOnClickListener(null);
        viewCustomiseTeamInput = null;
    }
}
