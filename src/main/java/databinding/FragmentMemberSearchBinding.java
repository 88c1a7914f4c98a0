/*
 * Binds the member-search layout: a LinearLayout root with a search EditText, a cancel text, a
 * sub-heading, a member-control widget, a RecyclerView and a submit widget. inflate builds the
 * tree and passes it to bind, which finds each child by id and fixes it in a public final field.
 * Several field names differ from the ids used to find them, so check the id when editing the
 * layout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvolin.footytips.R;

/** View binding for layout fragment_member_search.xml, written by hand as the build has no binding generator. */
public final class FragmentMemberSearchBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.EditText searchView;

    /**
     * This field is found by id cancelButton, though it is typed as TextView rather than Button.
     */
    @NonNull
    public final android.widget.TextView tvBtnCancel;

    @NonNull
    public final android.widget.TextView subHeading;

    @NonNull
    public final com.dorvolin.footytips.presentation.competition.view.widget.MemberControlWidget control;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView list;

    /**
     * This field is found by id searchPerformBulkActionButton, not the performBulkActionButton id
     * used in the competition-members layout.
     */
    @NonNull
    public final com.dorvolin.footytips.presentation.competition.view.widget.MembersSubmitWidget submit;

    private FragmentMemberSearchBinding(android.widget.LinearLayout rootView, android.widget.EditText searchView, android.widget.TextView tvBtnCancel, android.widget.TextView subHeading, com.dorvolin.footytips.presentation.competition.view.widget.MemberControlWidget control, androidx.recyclerview.widget.RecyclerView list, com.dorvolin.footytips.presentation.competition.view.widget.MembersSubmitWidget submit) {
        this.rootView = rootView;
        this.searchView = searchView;
        this.tvBtnCancel = tvBtnCancel;
        this.subHeading = subHeading;
        this.control = control;
        this.list = list;
        this.submit = submit;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMemberSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMemberSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; addView below performs any attachment.
        View root = inflater.inflate(R.layout.fragment_member_search, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMemberSearchBinding bind(@NonNull View rootView) {
        // An id missing from the layout leaves its variable null; the other lookups are
        // unaffected.
        android.widget.EditText searchView = rootView.findViewById(R.id.searchView);
        android.widget.TextView tvBtnCancel = rootView.findViewById(R.id.cancelButton);
        android.widget.TextView subHeading = rootView.findViewById(R.id.subHeading);
        com.dorvolin.footytips.presentation.competition.view.widget.MemberControlWidget control = rootView.findViewById(R.id.control);
        androidx.recyclerview.widget.RecyclerView list = rootView.findViewById(R.id.list);
        com.dorvolin.footytips.presentation.competition.view.widget.MembersSubmitWidget submit = rootView.findViewById(R.id.searchPerformBulkActionButton);
        // tvBtnCancel and subHeading are both TextViews, so swapping those two arguments compiles
        // but binds the wrong views.
        return new FragmentMemberSearchBinding((android.widget.LinearLayout) rootView, searchView, tvBtnCancel, subHeading, control, list, submit);
    }
}
