/*
 * Holds the tab strip and view pager of the bracket layout. inflate inflates the layout and hands
 * its root to bind. bind finds each view by ID, fails at once when one is absent, and wraps the
 * views with the root LinearLayout so the fragment can read them as fields.
 */
package s4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvolin.footytips.R;

/**
 * View binding of layout/bracket_fragment, written by hand as the build has no binding generator;
 * its root is the layout's top view.
 */
public final class BracketFragmentBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;

    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;

    private BracketFragmentBinding(android.widget.LinearLayout rootView, com.google.android.material.tabs.TabLayout tabLayout, androidx.viewpager.widget.ViewPager viewPager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BracketFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BracketFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params; attaching happens below, so the inflated
        // root, not the parent, reaches bind.
        View root = inflater.inflate(R.layout.bracket_fragment, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds the views of the layout already inflated into rootView; a missing required view throws. */
    @NonNull
    public static BracketFragmentBinding bind(@NonNull View rootView) {
        com.google.android.material.tabs.TabLayout tabLayout = rootView.findViewById(R.id.tabLayout);
        if (tabLayout == null) {
            // getResourceName turns the ID into its full resource name for the message; the
            // exception is raised here rather than later, when the field is first used.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tabLayout));
        }
        androidx.viewpager.widget.ViewPager viewPager = rootView.findViewById(R.id.viewPager);
        if (viewPager == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.viewPager));
        }
        // Both views were checked above, so the @NonNull fields hold; the cast requires the top
        // view to be a LinearLayout.
        return new BracketFragmentBinding((android.widget.LinearLayout) rootView, tabLayout, viewPager);
    }
}
