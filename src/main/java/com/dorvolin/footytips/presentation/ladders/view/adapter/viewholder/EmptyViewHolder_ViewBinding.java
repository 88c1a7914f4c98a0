/*
 * Ties EmptyViewHolder's title and message fields to their views for ButterKnife, and releases
 * them in unbind.
 */
package com.dorvolin.footytips.presentation.ladders.view.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvolin.footytips.R;

public class EmptyViewHolder_ViewBinding implements Unbinder {
    private EmptyViewHolder target;

    public EmptyViewHolder_ViewBinding(EmptyViewHolder target, View source) {
        this.target = target;

        // Each lookup throws when the id is missing from the layout or the view is not a TextView.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.no_results_title, "field 'titleView'", TextView.class);
        target.messageView = Utils.findRequiredViewAsType(source, R.id.no_results_message, "field 'messageView'", TextView.class);
    }

    @Override
    public void unbind() {
        EmptyViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first marks the binding cleared, so a second unbind throws rather than
        // doing nothing.
        this.target = null;

        target.titleView = null;
        target.messageView = null;
    }
}
