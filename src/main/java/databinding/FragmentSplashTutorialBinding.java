/*
 * Holds typed references to the views of the splash tutorial layout: a FrameLayout root with a
 * ViewPager, its CirclePageIndicator and an ImageButton. Callers get an instance from inflate,
 * which builds the view tree and passes its root to bind. They can also call bind directly on a
 * root inflated elsewhere. bind looks up each child by id once, and the final fields keep those
 * references for the life of the binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvolin.footytips.R;

/** View binding for layout fragment_splash_tutorial.xml, written by hand as the build has no binding generator. */
public final class FragmentSplashTutorialBinding implements ViewBinding {
    @NonNull
    private final android.widget.FrameLayout rootView;

    @NonNull
    public final androidx.viewpager.widget.ViewPager pagerView;

    @NonNull
    public final com.viewpagerindicator.CirclePageIndicator pagerIndicator;

    @NonNull
    public final android.widget.ImageButton actionClose;

    /**
     * Private, so instances come only from bind, after every child has been looked up.
     */
    private FragmentSplashTutorialBinding(android.widget.FrameLayout rootView, androidx.viewpager.widget.ViewPager pagerView, com.viewpagerindicator.CirclePageIndicator pagerIndicator, android.widget.ImageButton actionClose) {
        this.rootView = rootView;
        this.pagerView = pagerView;
        this.pagerIndicator = pagerIndicator;
        this.actionClose = actionClose;
    }

    @Override
    @NonNull
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSplashTutorialBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater ignores the layout_* attributes on the layout's top
        // element, so the root has no layout params until a container adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSplashTutorialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach. Parent is passed only so the root's layout params
        // are built for that container, and the explicit addView below does the attaching. If
        // attachToParent is true but parent is null, the view is returned unattached.
        View root = inflater.inflate(R.layout.fragment_splash_tutorial, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSplashTutorialBinding bind(@NonNull View rootView) {
        androidx.viewpager.widget.ViewPager pagerView = rootView.findViewById(R.id.pagerView);
        com.viewpagerindicator.CirclePageIndicator pagerIndicator = rootView.findViewById(R.id.pager_indicator);
        android.widget.ImageButton actionClose = rootView.findViewById(R.id.action_close);
        // The layout's top element must be a FrameLayout, because this cast has no fallback.
        return new FragmentSplashTutorialBinding((android.widget.FrameLayout) rootView, pagerView, pagerIndicator, actionClose);
    }
}
