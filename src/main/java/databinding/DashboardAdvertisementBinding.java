/*
 * Wraps an advert panel: an AdManagerAdView plus a nested binding for its previous and next
 * buttons. bind finds the ad view, then finds the adNavigation view and hands it to
 * DashboardAdNavigationBinding.bind, so both bindings share one view tree and the outer binding
 * holds the inner one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvolin.footytips.R;

/** View binding for layout dashboard_advertisement.xml, written by hand as the build has no binding generator. */
public final class DashboardAdvertisementBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final com.google.android.gms.ads.admanager.AdManagerAdView adView;

    /** The included previous/next buttons (dashboard_ad_navigation). */
    @NonNull
    public final DashboardAdNavigationBinding adNavigation;

    /**
     * adNavigation refers into the same tree as rootView, so its buttons belong to this panel
     * rather than to a separate inflation.
     */
    private DashboardAdvertisementBinding(android.widget.LinearLayout rootView, com.google.android.gms.ads.admanager.AdManagerAdView adView,
                                          DashboardAdNavigationBinding adNavigation) {
        this.rootView = rootView;
        this.adView = adView;
        this.adNavigation = adNavigation;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DashboardAdvertisementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DashboardAdvertisementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach false returns the panel root itself, which bind casts to LinearLayout; addView
        // attaches it when requested.
        View root = inflater.inflate(R.layout.dashboard_advertisement, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DashboardAdvertisementBinding bind(@NonNull View rootView) {
        com.google.android.gms.ads.admanager.AdManagerAdView adView = rootView.findViewById(R.id.adView);
        // The view with id adNavigation is itself the nested binding's root, so it must be a
        // LinearLayout for DashboardAdNavigationBinding.bind to succeed.
        DashboardAdNavigationBinding adNavigation = DashboardAdNavigationBinding.bind(rootView.findViewById(R.id.adNavigation));
        return new DashboardAdvertisementBinding((android.widget.LinearLayout) rootView, adView, adNavigation);
    }
}
