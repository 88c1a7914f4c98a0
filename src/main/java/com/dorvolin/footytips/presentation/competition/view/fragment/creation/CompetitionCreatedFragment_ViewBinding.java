/*
 * Binds the confirmation page's views to the fragment with ButterKnife. Four display views go into
 * its fields, and the three action buttons forward debounced clicks to onSendInvites,
 * onStartTipping and onAddAnotherSport. Each button view is also kept in a field of its own so
 * unbind can detach its listener. Every lookup is required, so a layout missing any of these ids
 * fails when the binding is built.
 */
package com.dorvolin.footytips.presentation.competition.view.fragment.creation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvolin.footytips.R;

public class CompetitionCreatedFragment_ViewBinding implements Unbinder {
    private CompetitionCreatedFragment target;

    private View view7f0a03eb;
    private View view7f0a042c;
    private View view7f0a0061;

    public CompetitionCreatedFragment_ViewBinding(final CompetitionCreatedFragment target,
                                                  View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type, with
        // the given field description in the message.
        target.nameCircle = Utils.findRequiredViewAsType(source, R.id.competition_name_circle, "field 'nameCircle'", TextView.class);
        target.sportTitle = Utils.findRequiredViewAsType(source, R.id.selected_sport, "field 'sportTitle'", TextView.class);
        target.seasonText = Utils.findRequiredViewAsType(source, R.id.selected_sport_subheading, "field 'seasonText'", TextView.class);
        target.sportIcon = Utils.findRequiredViewAsType(source, R.id.selected_sport_icon, "field 'sportIcon'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.send_invitations, "method 'onSendInvites'");
        view7f0a03eb = view;
        // DebouncingOnClickListener drops rapid repeat taps, so a double tap does not navigate
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSendInvites();
            }
        });
        view = Utils.findRequiredView(source, R.id.start_tipping, "method 'onStartTipping'");
        view7f0a042c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onStartTipping();
            }
        });
        view = Utils.findRequiredView(source, R.id.add_another_sport, "method 'onAddAnotherSport'");
        view7f0a0061 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddAnotherSport();
            }
        });
    }

    /**
     * Must run only once: a second call throws because target is already null. It clears the
     * fragment's view fields and detaches every listener, so the fragment keeps no views and the
     * views keep no reference to it.
     */
    @Override
    public void unbind() {
        CompetitionCreatedFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nameCircle = null;
        target.sportTitle = null;
        target.seasonText = null;
        target.sportIcon = null;

        // No null checks here, because every button was required when the binding was built.
        view7f0a03eb.setOnClickListener(null);
        view7f0a03eb = null;
        view7f0a042c.setOnClickListener(null);
        view7f0a042c = null;
        view7f0a0061.setOnClickListener(null);
        view7f0a0061 = null;
    }
}
