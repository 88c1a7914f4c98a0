package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvolin.footytips.R;

/** View binding for layout fragment_member_filters.xml, written by hand as the build has no binding generator. */
public final class FragmentMemberFiltersBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.TextView title;

    @NonNull
    public final android.widget.LinearLayout paidLayout;

    @NonNull
    public final android.widget.CheckBox paidCheckbox;

    @NonNull
    public final android.widget.LinearLayout unpaidLayout;

    @NonNull
    public final android.widget.CheckBox unpaidCheckbox;

    @NonNull
    public final android.widget.TextView memberCount;

    @NonNull
    public final android.widget.Button done;

    private FragmentMemberFiltersBinding(android.widget.LinearLayout rootView, android.widget.TextView title, android.widget.LinearLayout paidLayout, android.widget.CheckBox paidCheckbox, android.widget.LinearLayout unpaidLayout, android.widget.CheckBox unpaidCheckbox, android.widget.TextView memberCount, android.widget.Button done) {
        this.rootView = rootView;
        this.title = title;
        this.paidLayout = paidLayout;
        this.paidCheckbox = paidCheckbox;
        this.unpaidLayout = unpaidLayout;
        this.unpaidCheckbox = unpaidCheckbox;
        this.memberCount = memberCount;
        this.done = done;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMemberFiltersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMemberFiltersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_member_filters, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMemberFiltersBinding bind(@NonNull View rootView) {
        android.widget.TextView title = rootView.findViewById(R.id.title);
        android.widget.LinearLayout paidLayout = rootView.findViewById(R.id.paid_layout);
        android.widget.CheckBox paidCheckbox = rootView.findViewById(R.id.paidCheckbox);
        android.widget.LinearLayout unpaidLayout = rootView.findViewById(R.id.unpaid_layout);
        android.widget.CheckBox unpaidCheckbox = rootView.findViewById(R.id.unpaidCheckbox);
        android.widget.TextView memberCount = rootView.findViewById(R.id.memberCount);
        android.widget.Button done = rootView.findViewById(R.id.done);
        return new FragmentMemberFiltersBinding((android.widget.LinearLayout) rootView, title, paidLayout, paidCheckbox, unpaidLayout, unpaidCheckbox, memberCount, done);
    }
}
