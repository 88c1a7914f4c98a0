/*
 * Binds the league dialog's title view, list and toolbar onto CompetitionSportsFragment after the
 * base dialog binding has bound its own views. unbind clears them again.
 */
package com.dorvolin.footytips.presentation.competition.view.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.dorvolin.footytips.R;
import com.dorvolin.footytips.presentation.view.dialog.BaseDialogFragment_ViewBinding;

public class CompetitionSportsFragment_ViewBinding extends BaseDialogFragment_ViewBinding {
    private CompetitionSportsFragment target;

    public CompetitionSportsFragment_ViewBinding(CompetitionSportsFragment target, View source) {
        // The base binding runs first against the same source view.
        super(target, source);

        this.target = target;

        target.nameView = Utils.findRequiredViewAsType(source, R.id.competition_name, "field 'nameView'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.dialog_toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        CompetitionSportsFragment target = this.target;
        // target is nulled below, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nameView = null;
        target.recyclerView = null;
        target.toolbar = null;

        // The base class unbinds its part only after this class's fields are cleared.
        super.unbind();
    }
}
