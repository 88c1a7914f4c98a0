/*
 * Sets a confirmation button's label and visibility from a MembersStateModel. It shows a delete or
 * mark-paid prompt while members are selected and hides itself otherwise.
 */
package com.dorvolin.footytips.presentation.competition.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.dorvolin.footytips.R;
import com.google.android.material.button.MaterialButton;

import suggestion.MembersStateModel;

import util.StringUtils;
import util.ViewUtils;

public class MembersSubmitWidget extends MaterialButton {
    public MembersSubmitWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setState(MembersStateModel state) {
        String text = null;

        // Mode 1 deletes the selected members, mode 2 marks them as paid.
        if (state.getMode() == 1) {
            // Example: mode 1 with 3 members counted by getSelectedCount(true) gives the plural
            // delete text for 3.
            int selected = state.getSelectedCount(true);
            if (selected > 0)
                text = getResources().getQuantityString(R.plurals.members_delete_confirmation, selected, selected);
        } else if (state.getMode() == 2) {
            int selected = state.getSelectedCount(true) + state.getSelectedCount(false);
            if (selected > 0)
                text = getResources().getString(R.string.members_mark_paid_confirmation);
        }

        setText(text);
        // Any other mode, or a selected count of zero, leaves text null, so the button is hidden
        // with no label.
        if (StringUtils.isEmpty(text))
            ViewUtils.hide(this);
        else
            ViewUtils.show(this);
    }
}
