/*
 * Binds the fee question page on top of the base help binding. The yes and no buttons are stored
 * in the fragment, and their debounced clicks call onYesClicked and onNoClicked; the heading is
 * stored as well. All three are required views. unbind clears the fields, detaches both listeners
 * and then runs the base unbind, which also clears helpView.
 */
package com.dorvolin.footytips.presentation.competition.view.fragment.creation;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvolin.footytips.R;

public class CompetitionHasFeeFragment_ViewBinding extends BaseCreateCompetitionPagerFragment_ViewBinding {
    /**
     * This class keeps its own reference to the fragment because the base class's target is
     * private.
     */
    private CompetitionHasFeeFragment target;

    private View view7f0a0119;
    private View view7f0a0116;

    public CompetitionHasFeeFragment_ViewBinding(final CompetitionHasFeeFragment target,
                                                 View source) {
        super(target, source);

        this.target = target;

        View view;
        // The lookup description names both the field and the method, so a missing button reports
        // both in the exception.
        view = Utils.findRequiredView(source, R.id.competition_button_yes, "field 'buttonYes' and method 'onYesClicked'");
        target.buttonYes = Utils.castView(view, R.id.competition_button_yes, "field 'buttonYes'", Button.class);
        view7f0a0119 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onYesClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.competition_button_no, "field 'buttonNo' and method 'onNoClicked'");
        target.buttonNo = Utils.castView(view, R.id.competition_button_no, "field 'buttonNo'", Button.class);
        view7f0a0116 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNoClicked();
            }
        });
        target.heading = Utils.findRequiredViewAsType(source, R.id.competition_modal_heading, "field 'heading'", TextView.class);
    }

    @Override
    public void unbind() {
        CompetitionHasFeeFragment target = this.target;
        // Guards against a second unbind, which would otherwise reach listener fields that are
        // already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.buttonYes = null;
        target.buttonNo = null;
        target.heading = null;

        view7f0a0119.setOnClickListener(null);
        view7f0a0119 = null;
        view7f0a0116.setOnClickListener(null);
        view7f0a0116 = null;

        // Runs after this class's clean-up; the base unbind has its own target and its own check
        // for bindings already cleared.
        super.unbind();
    }
}
