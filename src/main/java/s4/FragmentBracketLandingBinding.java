package s4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvolin.footytips.R;

/**
 * View binding of layout/fragment_bracket_landing, written by hand as the build has no binding generator;
 * its root is the layout's top view.
 */
public final class FragmentBracketLandingBinding implements ViewBinding {
    @NonNull
    private final android.widget.FrameLayout rootView;

    private FragmentBracketLandingBinding(android.widget.FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBracketLandingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBracketLandingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_bracket_landing, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds the views of the layout already inflated into rootView; a missing required view throws. */
    @NonNull
    public static FragmentBracketLandingBinding bind(@NonNull View rootView) {
        return new FragmentBracketLandingBinding((android.widget.FrameLayout) rootView);
    }
}
