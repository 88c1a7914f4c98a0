/*
 * Binds a layout whose top view is itself a RecyclerView, exposing it as the root and as the
 * recyclerView field. The inflate overloads inflate the layout unattached, optionally add it to a
 * parent, and then call bind.
 */
package s4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvolin.footytips.R;

/** View binding for layout suggested_friends.xml, written by hand as the build has no binding generator. */
public final class SuggestedFriendsBinding implements ViewBinding {
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView rootView;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    private SuggestedFriendsBinding(androidx.recyclerview.widget.RecyclerView rootView, androidx.recyclerview.widget.RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public androidx.recyclerview.widget.RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static SuggestedFriendsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SuggestedFriendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // It is inflated unattached so the returned view is the RecyclerView itself, which the
        // cast in bind relies on.
        View root = inflater.inflate(R.layout.suggested_friends, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SuggestedFriendsBinding bind(@NonNull View rootView) {
        // findViewById checks the root's own id before its children, so if the root carries this
        // id, both fields refer to the same view.
        androidx.recyclerview.widget.RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        return new SuggestedFriendsBinding((androidx.recyclerview.widget.RecyclerView) rootView, recyclerView);
    }
}
