/*
 * Binds the competition-members layout: a LinearLayout root with a member-control widget, a filter
 * button, a RecyclerView, an empty-state text and a bulk-submit widget. inflate builds the tree
 * and delegates to bind, which looks up each child by id once and stores it in a public final
 * field. Callers then read views from these fields instead of searching again. The fields are
 * fixed at construction, so a re-inflated layout needs a new binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvolin.footytips.R;

/** View binding for layout fragment_competition_members.xml, written by hand as the build has no binding generator. */
public final class FragmentCompetitionMembersBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final com.dorvolin.footytips.presentation.competition.view.widget.MemberControlWidget adminControlsView;

    @NonNull
    public final android.widget.ImageButton filterButton;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final android.widget.TextView emptyView;

    @NonNull
    public final com.dorvolin.footytips.presentation.competition.view.widget.MembersSubmitWidget submitWidget;

    /**
     * Arguments are positional, and bind must pass them in this order for each view to land in its
     * field.
     */
    private FragmentCompetitionMembersBinding(android.widget.LinearLayout rootView, com.dorvolin.footytips.presentation.competition.view.widget.MemberControlWidget adminControlsView, android.widget.ImageButton filterButton, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.TextView emptyView, com.dorvolin.footytips.presentation.competition.view.widget.MembersSubmitWidget submitWidget) {
        this.rootView = rootView;
        this.adminControlsView = adminControlsView;
        this.filterButton = filterButton;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
        this.submitWidget = submitWidget;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCompetitionMembersBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root stays detached and has no parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCompetitionMembersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Here the parent only supplies layout params; attaching happens in the step below, and
        // only for a true flag with a non-null parent.
        View root = inflater.inflate(R.layout.fragment_competition_members, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCompetitionMembersBinding bind(@NonNull View rootView) {
        com.dorvolin.footytips.presentation.competition.view.widget.MemberControlWidget adminControlsView = rootView.findViewById(R.id.adminControlsView);
        android.widget.ImageButton filterButton = rootView.findViewById(R.id.filterButton);
        androidx.recyclerview.widget.RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        android.widget.TextView emptyView = rootView.findViewById(R.id.emptyView);
        // The field name and the id differ: submitWidget is the view with id
        // performBulkActionButton. A layout change must therefore keep that id on a
        // MembersSubmitWidget.
        com.dorvolin.footytips.presentation.competition.view.widget.MembersSubmitWidget submitWidget = rootView.findViewById(R.id.performBulkActionButton);
        // The cast requires the layout's root to be a LinearLayout; any other root throws
        // ClassCastException.
        return new FragmentCompetitionMembersBinding((android.widget.LinearLayout) rootView, adminControlsView, filterButton, recyclerView, emptyView, submitWidget);
    }
}
