/*
 * Finds the four views of WathOnEspnViewHolder in the item view and assigns them to its fields.
 * This is the binding that ButterKnife.bind creates in the holder's constructor. No click
 * listeners are set, so unbind only clears the fields, and a second unbind throws.
 */
package com.dorvolin.footytips.presentation.tipping.view.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvolin.footytips.R;

public class WathOnEspnViewHolder_ViewBinding implements Unbinder {
    private WathOnEspnViewHolder target;

    public WathOnEspnViewHolder_ViewBinding(WathOnEspnViewHolder target, View source) {
        this.target = target;
        // findRequiredView throws if the layout has no view with this id, so each of the four ids
        // must exist in the row layout.
        target.watch_live_on_espn_default = Utils.findRequiredView(source, R.id.watch_live_on_espn_default, "field 'watch_live_on_espn_default'");
        target.watch_live_on_espn_intergate = Utils.findRequiredView(source, R.id.watch_live_on_espn_default_intergate, "field 'watch_live_on_espn_intergate'");
        target.watch_one_espn_banner = Utils.findRequiredViewAsType(source, R.id.watch_one_espn_banner, "field 'watch_one_espn_banner'", ImageView.class);
        target.watchOnEspnDesp = Utils.findRequiredViewAsType(source, R.id.watch_live_on_espn_desp, "field 'watchOnEspnDesp'", TextView.class);
    }

    @Override
    public void unbind() {
        WathOnEspnViewHolder target = this.target;
        if (target != null) {
            // target is set to null before the fields are cleared, so a repeated call lands in the
            // IllegalStateException branch.
            this.target = null;
            target.watch_live_on_espn_default = null;
            target.watch_live_on_espn_intergate = null;
            target.watch_one_espn_banner = null;
            target.watchOnEspnDesp = null;
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
