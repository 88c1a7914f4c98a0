/*
 * Binds ConfirmDeleteViewHolder's confirm and cancel buttons by id and routes their clicks to
 * onConfirm and onCancel through debouncing listeners. Both views are kept in fields so that
 * unbind can null the holder's fields and detach both listeners. unbind runs once per binding; a
 * repeat call throws.
 */
package com.dorvolin.footytips.presentation.competition.view.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvolin.footytips.R;

public class ConfirmDeleteViewHolder_ViewBinding implements Unbinder {
    private ConfirmDeleteViewHolder target;

    /**
     * Holds the cancel view for unbind.
     */
    private View view2131362004;
    /**
     * Holds the confirm view for unbind.
     */
    private View view2131362096;

    public ConfirmDeleteViewHolder_ViewBinding(final ConfirmDeleteViewHolder target, View source) {
        this.target = target;

        View view;
        // One required lookup serves both the confirmButton field and its click handler.
        view = Utils.findRequiredView(source, R.id.confirm_delete, "field 'confirmButton' and method 'onConfirm'");
        target.confirmButton = Utils.castView(view, R.id.confirm_delete, "field 'confirmButton'", TextView.class);
        view2131362096 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onConfirm();
            }
        });
        // The cancel button stays a plain View, so no cast is needed.
        view = Utils.findRequiredView(source, R.id.cancel_delete, "field 'cancelButton' and method 'onCancel'");
        target.cancelButton = view;
        view2131362004 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancel();
            }
        });
    }

    @Override
    public void unbind() {
        ConfirmDeleteViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.confirmButton = null;
        target.cancelButton = null;

        // Detaches both listeners so the views no longer call into the released holder.
        view2131362096.setOnClickListener(null);
        view2131362096 = null;

        view2131362004.setOnClickListener(null);
        view2131362004 = null;
    }
}
