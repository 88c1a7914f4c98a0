/*
 * Holds the views of the navigation flow layout: a FrameLayout root with a
 * NonTouchLoopingViewPager and a CirclePageIndicator. Both inflate overloads end in bind, which
 * looks up the two children once and stores them with the root. bind can also be applied to a root
 * inflated elsewhere. The pager and indicator are only referenced here; linking them to each other
 * is left to callers.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvolin.footytips.R;

/** View binding for layout navigation_flow.xml, written by hand as the build has no binding generator. */
public final class NavigationFlowBinding implements ViewBinding {
    @NonNull
    private final android.widget.FrameLayout rootView;

    @NonNull
    public final com.dorvolin.footytips.presentation.view.component.NonTouchLoopingViewPager pagerView;

    @NonNull
    public final com.viewpagerindicator.CirclePageIndicator pagerIndicator;

    private NavigationFlowBinding(android.widget.FrameLayout rootView, com.dorvolin.footytips.presentation.view.component.NonTouchLoopingViewPager pagerView, com.viewpagerindicator.CirclePageIndicator pagerIndicator) {
        this.rootView = rootView;
        this.pagerView = pagerView;
        this.pagerIndicator = pagerIndicator;
    }

    @Override
    @NonNull
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NavigationFlowBinding inflate(@NonNull LayoutInflater inflater) {
        // The null parent means the root's layout_* attributes are dropped and the view is never
        // attached by this call.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NavigationFlowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is passed only to build layout params. The view is attached only when
        // attachToParent is true and parent is non-null.
        View root = inflater.inflate(R.layout.navigation_flow, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NavigationFlowBinding bind(@NonNull View rootView) {
        // The view with id pagerView must be a NonTouchLoopingViewPager here, not any ViewPager; a
        // view of another type throws ClassCastException on assignment. The splash tutorial layout
        // uses the same id with a plain ViewPager, which is fine because each lookup stays inside
        // its own root.
        com.dorvolin.footytips.presentation.view.component.NonTouchLoopingViewPager pagerView = rootView.findViewById(R.id.pagerView);
        com.viewpagerindicator.CirclePageIndicator pagerIndicator = rootView.findViewById(R.id.pager_indicator);
        // The cast requires navigation_flow's top element to be a FrameLayout.
        return new NavigationFlowBinding((android.widget.FrameLayout) rootView, pagerView, pagerIndicator);
    }
}
