/*
 * Connects CompetitionSearchFragment to its layout. The constructor finds the search field,
 * subheading and list in source, assigns them to the fragment, and routes clicks on the close view
 * to onClickCancel. unbind reverses this and can succeed only once.
 */
package com.dorvolin.footytips.presentation.competition.view.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvolin.footytips.R;

public class CompetitionSearchFragment_ViewBinding implements Unbinder {
    private CompetitionSearchFragment target;

    /**
     * Kept so unbind can remove the close listener from the same view.
     */
    private View view7f0a0041;

    public CompetitionSearchFragment_ViewBinding(CompetitionSearchFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing from source or the view has another type.
        target.searchBar = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchBar'", EditText.class);
        target.searchSubHeading = Utils.findRequiredViewAsType(source, R.id.search_subheading, "field 'searchSubHeading'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.action_close, "method 'onClickCancel'");
        view7f0a0041 = view;
        // The debouncing listener drops clicks that follow too closely on an earlier one, so a
        // rapid double tap navigates back once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickCancel();
            }
        });
    }

    @Override
    public void unbind() {
        CompetitionSearchFragment target = this.target;
        // target is nulled below, so a second unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.searchBar = null;
        target.searchSubHeading = null;
        target.recyclerView = null;

        view7f0a0041.setOnClickListener(null);
        view7f0a0041 = null;
    }
}
