/*
 * Sets TippingLeaguesFragment's recyclerView from the inflated view and clears it again on unbind.
 */
package com.dorvolin.footytips.presentation.tipping.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvolin.footytips.R;

/** ButterKnife's binding of TippingLeaguesFragment (written by hand): its league list. */
public class TippingLeaguesFragment_ViewBinding implements Unbinder {
    private TippingLeaguesFragment target;

    public TippingLeaguesFragment_ViewBinding(TippingLeaguesFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType throws when the layout has no R.id.recyclerView or that view is
        // not a RecyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // The first unbind nulls target, so a second one throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.recyclerView = null;
        target = null;
    }
}
