/*
 * Wraps the match preview layout, a LinearLayout root with one RecyclerView. inflate creates the
 * tree and passes its root to bind, which finds the list by id and stores both views.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvolin.footytips.R;

/** View binding for layout match_preview.xml, written by hand as the build has no binding generator. */
public final class MatchPreviewBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    private MatchPreviewBinding(android.widget.LinearLayout rootView, androidx.recyclerview.widget.RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MatchPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // No attach is requested from the inflater. Parent only shapes the root's layout params,
        // and the addView below attaches when attachToParent is true and parent is non-null.
        View root = inflater.inflate(R.layout.match_preview, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MatchPreviewBinding bind(@NonNull View rootView) {
        // The root must be a LinearLayout and the view with id recyclerView must be a
        // RecyclerView. Otherwise the casts here throw ClassCastException.
        return new MatchPreviewBinding((android.widget.LinearLayout) rootView, rootView.findViewById(R.id.recyclerView));
    }
}
