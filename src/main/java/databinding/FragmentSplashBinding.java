/*
 * Binds the splash layout: a LinearLayout root with two Buttons, buttonOneIdAuth and
 * buttonFindOutMore. inflate builds the tree and hands it to bind, which finds both buttons by id
 * and fixes them in public final fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvolin.footytips.R;

/** View binding for layout fragment_splash.xml, written by hand as the build has no binding generator. */
public final class FragmentSplashBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.Button buttonOneIdAuth;

    @NonNull
    public final android.widget.Button buttonFindOutMore;

    private FragmentSplashBinding(android.widget.LinearLayout rootView, android.widget.Button buttonOneIdAuth, android.widget.Button buttonFindOutMore) {
        this.rootView = rootView;
        this.buttonOneIdAuth = buttonOneIdAuth;
        this.buttonFindOutMore = buttonFindOutMore;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is neither attached nor given parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; addView below attaches when asked.
        View root = inflater.inflate(R.layout.fragment_splash, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSplashBinding bind(@NonNull View rootView) {
        // Both buttons share a type, so the lookups and the constructor order below must stay
        // paired. Swapping them compiles and puts each button in the other's field.
        android.widget.Button buttonOneIdAuth = rootView.findViewById(R.id.buttonOneIdAuth);
        android.widget.Button buttonFindOutMore = rootView.findViewById(R.id.buttonFindOutMore);
        // The cast requires the layout's root to be a LinearLayout; any other root throws
        // ClassCastException.
        return new FragmentSplashBinding((android.widget.LinearLayout) rootView, buttonOneIdAuth, buttonFindOutMore);
    }
}
