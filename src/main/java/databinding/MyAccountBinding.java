/*
 * Wraps the account layout, a FrameLayout root with one RecyclerView. Callers use either inflate
 * overload, both of which end in bind, or call bind on an already inflated root. bind stores the
 * looked-up list alongside the root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvolin.footytips.R;

/** View binding for layout my_account.xml, written by hand as the build has no binding generator. */
public final class MyAccountBinding implements ViewBinding {
    @NonNull
    private final android.widget.FrameLayout rootView;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    private MyAccountBinding(android.widget.FrameLayout rootView, androidx.recyclerview.widget.RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyAccountBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload has no parent, so the root's layout_* attributes are ignored and nothing
        // is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done here rather than by the inflater, so the root is always added with
        // layout params built for parent.
        View root = inflater.inflate(R.layout.my_account, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyAccountBinding bind(@NonNull View rootView) {
        // The id is searched from the root downward, and the result is cast to RecyclerView on
        // assignment.
        androidx.recyclerview.widget.RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        return new MyAccountBinding((android.widget.FrameLayout) rootView, recyclerView);
    }
}
