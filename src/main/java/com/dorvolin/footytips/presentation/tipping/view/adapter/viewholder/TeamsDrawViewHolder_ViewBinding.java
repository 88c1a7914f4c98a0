/*
 * Looks up the draw widget and odds text in the row layout, assigns them to a TeamsDrawViewHolder,
 * and routes taps on the odds text to onClickDrawOdds. The base binding's constructor runs first
 * to bind the shared team views. unbind clears this class's fields and listener before delegating
 * to the base class. A second unbind throws.
 */
package com.dorvolin.footytips.presentation.tipping.view.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvolin.footytips.R;
import com.dorvolin.footytips.presentation.tipping.view.widget.TeamWidget;

public class TeamsDrawViewHolder_ViewBinding extends BaseTeamsViewHolder_ViewBinding {
    private TeamsDrawViewHolder target;
    /**
     * Holds the raw odds view so that unbind can detach its click listener after the holder's
     * fields are set to null.
     */
    private View drawOdds;

    public TeamsDrawViewHolder_ViewBinding(final TeamsDrawViewHolder target, View source) {
        super(target, source);
        this.target = target;
        target.drawView = Utils.findRequiredViewAsType(source, R.id.draw_widget, "field 'drawView'", TeamWidget.class);
        View view = Utils.findRequiredView(source, R.id.draw_odds, "field 'drawOdds' and method 'onClickDrawOdds'");
        target.drawOdds = Utils.castView(view, R.id.draw_odds, "field 'drawOdds'", TextView.class);
        this.drawOdds = view;
        // ButterKnife's debouncing listener ignores taps that arrive too soon after the previous
        // one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickDrawOdds();
            }
        });
    }

    @Override
    public void unbind() {
        TeamsDrawViewHolder target = this.target;
        if (target != null) {
            // target is set to null first, so a repeated unbind reaches the throwing branch.
            this.target = null;
            target.drawView = null;
            target.drawOdds = null;
            this.drawOdds.setOnClickListener(null);
            this.drawOdds = null;
            super.unbind();
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
