/*
 * Wraps the previous and next advert buttons. Besides the inflate overloads, bind is called
 * directly by DashboardAdvertisementBinding on the view it finds under adNavigation, so bind must
 * keep working on a root it did not inflate.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvolin.footytips.R;

/** View binding for layout dashboard_ad_navigation.xml, written by hand as the build has no binding generator. */
public final class DashboardAdNavigationBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.Button btnPrevAd;

    @NonNull
    public final android.widget.Button btnNextAd;

    private DashboardAdNavigationBinding(android.widget.LinearLayout rootView, android.widget.Button btnPrevAd, android.widget.Button btnNextAd) {
        this.rootView = rootView;
        this.btnPrevAd = btnPrevAd;
        this.btnNextAd = btnNextAd;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DashboardAdNavigationBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root unattached and with no layout parameters from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DashboardAdNavigationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attach false, inflate returns the layout root rather than parent; the cast in bind
        // depends on that.
        View root = inflater.inflate(R.layout.dashboard_ad_navigation, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DashboardAdNavigationBinding bind(@NonNull View rootView) {
        android.widget.Button btnPrevAd = rootView.findViewById(R.id.btnPrevAd);
        android.widget.Button btnNextAd = rootView.findViewById(R.id.btnNextAd);
        // Whatever view is passed, including the one DashboardAdvertisementBinding finds, must be
        // a LinearLayout or the cast throws.
        return new DashboardAdNavigationBinding((android.widget.LinearLayout) rootView, btnPrevAd, btnNextAd);
    }
}
