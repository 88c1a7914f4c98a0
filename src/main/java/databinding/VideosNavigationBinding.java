/*
 * Gives typed access to the videos navigation layout: a LinearLayout root with a ViewPager, title
 * and subtitle text, forward and back buttons and a sport icon. Either inflate overload creates
 * the layout and passes its root to bind. bind looks up each child by id, stops at the first one
 * missing, and only then builds the binding, so a returned binding holds no null view. The fields
 * are final and stay tied to that one inflation.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvolin.footytips.R;

/**
 * View binding of layout/videos_navigation, written by hand as the build has no binding generator;
 * its root is the layout's top view.
 */
public final class VideosNavigationBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    /**
     * The pager is the first view bind checks, so a layout missing several ids reports this one.
     */
    @NonNull
    public final androidx.viewpager.widget.ViewPager pagerView;

    @NonNull
    public final android.widget.TextView dashboardPageTitleView;

    @NonNull
    public final android.widget.TextView dashboardPageSubtitleView;

    @NonNull
    public final android.widget.Button dashboardNavForwardView;

    @NonNull
    public final android.widget.Button dashboardNavBackView;

    @NonNull
    public final android.widget.ImageView sportIconView;

    private VideosNavigationBinding(android.widget.LinearLayout rootView, androidx.viewpager.widget.ViewPager pagerView, android.widget.TextView dashboardPageTitleView, android.widget.TextView dashboardPageSubtitleView, android.widget.Button dashboardNavForwardView, android.widget.Button dashboardNavBackView, android.widget.ImageView sportIconView) {
        this.rootView = rootView;
        this.pagerView = pagerView;
        this.dashboardPageTitleView = dashboardPageTitleView;
        this.dashboardPageSubtitleView = dashboardPageSubtitleView;
        this.dashboardNavForwardView = dashboardNavForwardView;
        this.dashboardNavBackView = dashboardNavBackView;
        this.sportIconView = sportIconView;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideosNavigationBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root is neither attached nor given layout params from a parent
        // during inflation.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideosNavigationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout's root, not the parent. That
        // root is added by hand only when attachToParent is true and a parent was given.
        View root = inflater.inflate(R.layout.videos_navigation, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds the views of the layout already inflated into rootView; a missing required view throws. */
    @NonNull
    public static VideosNavigationBinding bind(@NonNull View rootView) {
        // Each view is looked up and checked in turn. The first missing one throws a
        // NullPointerException naming its resource, read from the root's resources in
        // package:type/entry form, so views listed after it are never looked up.
        androidx.viewpager.widget.ViewPager pagerView = rootView.findViewById(R.id.pagerView);
        if (pagerView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.pagerView));
        }
        android.widget.TextView dashboardPageTitleView = rootView.findViewById(R.id.dashboardPageTitleView);
        if (dashboardPageTitleView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.dashboardPageTitleView));
        }
        android.widget.TextView dashboardPageSubtitleView = rootView.findViewById(R.id.dashboardPageSubtitleView);
        if (dashboardPageSubtitleView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.dashboardPageSubtitleView));
        }
        android.widget.Button dashboardNavForwardView = rootView.findViewById(R.id.dashboardNavForwardView);
        if (dashboardNavForwardView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.dashboardNavForwardView));
        }
        android.widget.Button dashboardNavBackView = rootView.findViewById(R.id.dashboardNavBackView);
        if (dashboardNavBackView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.dashboardNavBackView));
        }
        android.widget.ImageView sportIconView = rootView.findViewById(R.id.sportIconView);
        if (sportIconView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.sportIconView));
        }
        // Reaching here means all six views were found; the root still has to be a LinearLayout,
        // or the cast throws ClassCastException.
        return new VideosNavigationBinding((android.widget.LinearLayout) rootView, pagerView, dashboardPageTitleView, dashboardPageSubtitleView, dashboardNavForwardView, dashboardNavBackView, sportIconView);
    }
}
