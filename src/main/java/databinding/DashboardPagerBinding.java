/*
 * Wraps the dashboard pager layout: a NonTouchLoopingViewPager, a CirclePageIndicator and an
 * AdManagerAdView under a LinearLayout root. Both inflate overloads end in bind, which finds each
 * view once and passes the three to the private constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvolin.footytips.R;

/** View binding for layout dashboard_pager.xml, written by hand as the build has no binding generator. */
public final class DashboardPagerBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    /**
     * Typed as the app's own NonTouchLoopingViewPager, so the layout must declare that class for
     * this field to be assigned without a ClassCastException.
     */
    @NonNull
    public final com.dorvolin.footytips.presentation.view.component.NonTouchLoopingViewPager pagerView;

    @NonNull
    public final com.viewpagerindicator.CirclePageIndicator pagerIndicator;

    @NonNull
    public final com.google.android.gms.ads.admanager.AdManagerAdView adView;

    private DashboardPagerBinding(android.widget.LinearLayout rootView, com.dorvolin.footytips.presentation.view.component.NonTouchLoopingViewPager pagerView, com.viewpagerindicator.CirclePageIndicator pagerIndicator, com.google.android.gms.ads.admanager.AdManagerAdView adView) {
        this.rootView = rootView;
        this.pagerView = pagerView;
        this.pagerIndicator = pagerIndicator;
        this.adView = adView;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DashboardPagerBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root unattached and without layout parameters from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DashboardPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach false makes inflate return the layout root, not parent, for the LinearLayout cast
        // in bind; addView attaches it only on request.
        View root = inflater.inflate(R.layout.dashboard_pager, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DashboardPagerBinding bind(@NonNull View rootView) {
        com.dorvolin.footytips.presentation.view.component.NonTouchLoopingViewPager pagerView = rootView.findViewById(R.id.pagerView);
        // The indicator id is pager_indicator with an underscore, while pagerView and adView use
        // camel case.
        com.viewpagerindicator.CirclePageIndicator pagerIndicator = rootView.findViewById(R.id.pager_indicator);
        com.google.android.gms.ads.admanager.AdManagerAdView adView = rootView.findViewById(R.id.adView);
        // bind throws ClassCastException if rootView is not a LinearLayout.
        return new DashboardPagerBinding((android.widget.LinearLayout) rootView, pagerView, pagerIndicator, adView);
    }
}
