/*
 * Binds the my-competitions layout: a LinearLayout root with a RecyclerView, an empty-state text
 * and an included header. inflate builds the tree and passes it to bind. bind finds the list and
 * the empty text by id and hands the header's view to ViewMyCompetitionsCreateBinding.bind. The
 * header's own children are therefore bound by that nested class, not here.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvolin.footytips.R;

/** View binding for layout fragment_my_competitions.xml, written by hand as the build has no binding generator. */
public final class FragmentMyCompetitionsBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView list;

    @NonNull
    public final android.widget.TextView empty;

    /**
     * This is a nested binding for the header subtree; the header's views are reached through this
     * object, not through fields of this class.
     */
    @NonNull
    public final ViewMyCompetitionsCreateBinding header;

    private FragmentMyCompetitionsBinding(android.widget.LinearLayout rootView, androidx.recyclerview.widget.RecyclerView list, android.widget.TextView empty, ViewMyCompetitionsCreateBinding header) {
        this.rootView = rootView;
        this.list = list;
        this.empty = empty;
        this.header = header;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMyCompetitionsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is not attached and gets no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyCompetitionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the explicit addView below decides attachment.
        View root = inflater.inflate(R.layout.fragment_my_competitions, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMyCompetitionsBinding bind(@NonNull View rootView) {
        androidx.recyclerview.widget.RecyclerView list = rootView.findViewById(R.id.list);
        android.widget.TextView empty = rootView.findViewById(R.id.empty);
        // The view found by R.id.header becomes the root passed to the nested bind. Whatever view
        // carries that id must be the view that bind expects as its root.
        ViewMyCompetitionsCreateBinding header = ViewMyCompetitionsCreateBinding.bind(rootView.findViewById(R.id.header));
        return new FragmentMyCompetitionsBinding((android.widget.LinearLayout) rootView, list, empty, header);
    }
}
