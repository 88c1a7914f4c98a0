/*
 * Connects the optional help view of a creation pager page to the fragment. The constructor stores
 * the view, if present, in the target's helpView and forwards its clicks to onNeedHelpClicked, and
 * unbind undoes both. Subclass bindings call this constructor first and this unbind last.
 */
package com.dorvolin.footytips.presentation.competition.view.fragment.creation;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.dorvolin.footytips.R;

public class BaseCreateCompetitionPagerFragment_ViewBinding implements Unbinder {
    private BaseCreateCompetitionPagerFragment target;

    private View view7f0a0128;

    public BaseCreateCompetitionPagerFragment_ViewBinding(
            final BaseCreateCompetitionPagerFragment target, View source) {
        this.target = target;

        View view;
        // A plain findViewById rather than a required lookup, so layouts without the help view
        // yield null instead of an exception.
        view = source.findViewById(R.id.competition_need_help);
        target.helpView = view;
        if (view != null) {
            view7f0a0128 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onNeedHelpClicked();
                }
            });
        }
    }

    @Override
    public void unbind() {
        BaseCreateCompetitionPagerFragment target = this.target;
        // A second unbind throws, because target was cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.helpView = null;

        // Only set when the view existed, so this check covers layouts that lack it.
        if (view7f0a0128 != null) {
            view7f0a0128.setOnClickListener(null);
            view7f0a0128 = null;
        }
    }
}
