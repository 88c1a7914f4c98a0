/*
 * Binding class for CompetitionsEmptyViewHolder under ButterKnife's Unbinder, built around a
 * required lookup of the label_text TextView.
 */
package com.dorvolin.footytips.presentation.competition.view.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvolin.footytips.R;

public class CompetitionsEmptyViewHolder_ViewBinding implements Unbinder {
    private CompetitionsEmptyViewHolder target;

    public CompetitionsEmptyViewHolder_ViewBinding(CompetitionsEmptyViewHolder target,
                                                   View source) {
        // The lookup throws if the source has no label_text view or it is not a TextView, naming
        // field 'label' in the message.
        TextView label = Utils.findRequiredViewAsType(source, R.id.label_text,
                "field 'label'",
                TextView.class);
        throw null;
    }

    @Override
    public void unbind() {
        throw new IllegalStateException("Bindings already cleared.");
    }
}
