/*
 * Binds CompetitionMemberViewHolder's five view fields and routes clicks on the toggle button to
 * onToggle through a debouncing listener. The toggle view is kept in a field so that unbind can
 * detach that listener after nulling the holder's fields. unbind runs once per binding; a repeat
 * call throws.
 */
package com.dorvolin.footytips.presentation.competition.view.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvolin.footytips.R;
import com.dorvolin.footytips.presentation.view.widget.CheckImageButton;

public class CompetitionMemberViewHolder_ViewBinding implements Unbinder {
    private CompetitionMemberViewHolder target;

    /**
     * Holds the toggle view so unbind can remove its click listener.
     */
    private View view2131362982;

    public CompetitionMemberViewHolder_ViewBinding(final CompetitionMemberViewHolder target, View source) {
        this.target = target;

        target.nameView = Utils.findRequiredViewAsType(source, R.id.full_name, "field 'nameView'", TextView.class);
        target.avatarView = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatarView'", ImageView.class);
        target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
        View view;
        // One lookup serves both the toggleButton field and the onToggle click handler, so its
        // error message names both.
        view = Utils.findRequiredView(source, R.id.toggle_action, "field 'toggleButton' and method 'onToggle'");
        target.toggleButton = Utils.castView(view, R.id.toggle_action, "field 'toggleButton'", CheckImageButton.class);
        view2131362982 = view;
        // ButterKnife's debouncing listener drops clicks that follow in quick succession, then
        // calls onToggle.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onToggle();
            }
        });
        target.paidView = Utils.findRequiredView(source, R.id.paid_icon, "field 'paidView'");
    }

    @Override
    public void unbind() {
        CompetitionMemberViewHolder target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nameView = null;
        target.avatarView = null;
        target.divider = null;
        target.toggleButton = null;
        target.paidView = null;

        // Detaching the listener stops the view from calling back into the released holder.
        view2131362982.setOnClickListener(null);
        view2131362982 = null;
    }
}
