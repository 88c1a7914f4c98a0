/*
 * Wraps the ladder layout and exposes only its FrameLayout root; no child views are looked up.
 * inflate is the only way to get an instance.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvolin.footytips.R;

/** View binding for layout ladder_fragment.xml, written by hand as the build has no binding generator. */
public final class LadderFragmentBinding implements ViewBinding {
    @NonNull
    private final android.widget.FrameLayout rootView;

    private LadderFragmentBinding(android.widget.FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LadderFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is used only for layout params here. Attaching happens below, and only when
        // parent is non-null.
        View root = inflater.inflate(R.layout.ladder_fragment, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        // The top element of ladder_fragment must be a FrameLayout, because this cast has no
        // fallback.
        return new LadderFragmentBinding((android.widget.FrameLayout) root);
    }
}
