/*
 * Binds the member-filters layout: a LinearLayout root with a reset text, paid and unpaid filter
 * rows each with its own checkbox, a member-count text and a show button. inflate turns the layout
 * into views and delegates to bind, which fetches each of the seven children by id. bind fixes
 * each child in a public final field. Each filter row and its checkbox are separate fields, so the
 * row container and the box inside it are distinct objects.
 */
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

    /**
     * The field is typed as TextView rather than Button, so the layout's reset control may be any
     * TextView subclass.
     */
    @NonNull
    public final android.widget.TextView resetButton;

    @NonNull
    public final android.widget.LinearLayout paidFilterView;

    @NonNull
    public final android.widget.CheckBox paidCheckbox;

    @NonNull
    public final android.widget.LinearLayout unpaidFilterView;

    @NonNull
    public final android.widget.CheckBox unpaidCheckbox;

    @NonNull
    public final android.widget.TextView memberCount;

    @NonNull
    public final android.widget.Button showButton;

    private FragmentMemberFiltersBinding(android.widget.LinearLayout rootView, android.widget.TextView resetButton, android.widget.LinearLayout paidFilterView, android.widget.CheckBox paidCheckbox, android.widget.LinearLayout unpaidFilterView, android.widget.CheckBox unpaidCheckbox, android.widget.TextView memberCount, android.widget.Button showButton) {
        this.rootView = rootView;
        this.resetButton = resetButton;
        this.paidFilterView = paidFilterView;
        this.paidCheckbox = paidCheckbox;
        this.unpaidFilterView = unpaidFilterView;
        this.unpaidCheckbox = unpaidCheckbox;
        this.memberCount = memberCount;
        this.showButton = showButton;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMemberFiltersBinding inflate(@NonNull LayoutInflater inflater) {
        // This single-argument form uses no parent and never attaches.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMemberFiltersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so the addView below alone controls whether the root joins the
        // parent.
        View root = inflater.inflate(R.layout.fragment_member_filters, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMemberFiltersBinding bind(@NonNull View rootView) {
        // Each lookup searches the whole subtree; an id missing from the layout leaves that
        // variable null while the others still bind.
        android.widget.TextView resetButton = rootView.findViewById(R.id.resetButton);
        android.widget.LinearLayout paidFilterView = rootView.findViewById(R.id.paidFilterView);
        android.widget.CheckBox paidCheckbox = rootView.findViewById(R.id.paidCheckbox);
        android.widget.LinearLayout unpaidFilterView = rootView.findViewById(R.id.unpaidFilterView);
        android.widget.CheckBox unpaidCheckbox = rootView.findViewById(R.id.unpaidCheckbox);
        android.widget.TextView memberCount = rootView.findViewById(R.id.memberCount);
        android.widget.Button showButton = rootView.findViewById(R.id.showButton);
        // Constructor arguments are positional. paidFilterView and unpaidFilterView share the type
        // LinearLayout, and the two checkboxes share CheckBox. Swapping either pair here would
        // compile and silently put paid controls in unpaid fields.
        return new FragmentMemberFiltersBinding((android.widget.LinearLayout) rootView, resetButton, paidFilterView, paidCheckbox, unpaidFilterView, unpaidCheckbox, memberCount, showButton);
    }
}
