/*
 * Binds the competition-wall layout, whose root is a RecyclerView. Unlike the invite bindings,
 * bind looks the list up with findViewById(R.id.recyclerView) instead of reusing the root. The two
 * fields are the same object only if the root itself carries that id, because findViewById checks
 * the view itself before its children.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvolin.footytips.R;

/** View binding for layout fragment_competition_wall.xml, written by hand as the build has no binding generator. */
public final class FragmentCompetitionWallBinding implements ViewBinding {
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView rootView;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    private FragmentCompetitionWallBinding(androidx.recyclerview.widget.RecyclerView rootView, androidx.recyclerview.widget.RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public androidx.recyclerview.widget.RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCompetitionWallBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is neither attached nor given layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCompetitionWallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated without attaching, so the addView below alone decides whether it
        // joins the parent.
        View root = inflater.inflate(R.layout.fragment_competition_wall, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCompetitionWallBinding bind(@NonNull View rootView) {
        // If no view in the tree, the root included, carries this id, the field is null.
        androidx.recyclerview.widget.RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        return new FragmentCompetitionWallBinding((androidx.recyclerview.widget.RecyclerView) rootView, recyclerView);
    }
}
