/*
 * Wraps the competition dashboard's root and exposes its toolbar, name text, invite and settings
 * buttons, tab strip, pager and progress bar as fields. Both inflate overloads funnel into bind,
 * which finds each view once by id and passes all seven, in constructor order, to the private
 * constructor. The fields are final, so a binding keeps pointing at the views of the one root it
 * was made from.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvolin.footytips.R;

/** View binding for layout competition_dashboard.xml, written by hand as the build has no binding generator. */
public final class CompetitionDashboardBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    @NonNull
    public final android.widget.TextView competitionName;

    @NonNull
    public final android.widget.ImageButton inviteButton;

    @NonNull
    public final android.widget.ImageButton settingsButton;

    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;

    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;

    @NonNull
    public final android.widget.ProgressBar progress;

    /**
     * inviteButton and settingsButton share a type, so swapping them here or in bind would still
     * compile; parameter order must match the argument order in bind.
     */
    private CompetitionDashboardBinding(android.widget.LinearLayout rootView, androidx.appcompat.widget.Toolbar toolbar, android.widget.TextView competitionName, android.widget.ImageButton inviteButton, android.widget.ImageButton settingsButton, com.google.android.material.tabs.TabLayout tabLayout, androidx.viewpager.widget.ViewPager viewPager, android.widget.ProgressBar progress) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.competitionName = competitionName;
        this.inviteButton = inviteButton;
        this.settingsButton = settingsButton;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.progress = progress;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CompetitionDashboardBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root unattached and without layout parameters from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CompetitionDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the call returns the inflated root, not parent, which bind casts to
        // LinearLayout; the manual addView attaches it only when asked and a parent exists.
        View root = inflater.inflate(R.layout.competition_dashboard, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CompetitionDashboardBinding bind(@NonNull View rootView) {
        // Each lookup searches the tree below rootView, including rootView itself.
        androidx.appcompat.widget.Toolbar toolbar = rootView.findViewById(R.id.toolbar);
        android.widget.TextView competitionName = rootView.findViewById(R.id.competitionName);
        android.widget.ImageButton inviteButton = rootView.findViewById(R.id.inviteButton);
        android.widget.ImageButton settingsButton = rootView.findViewById(R.id.settingsButton);
        com.google.android.material.tabs.TabLayout tabLayout = rootView.findViewById(R.id.tabLayout);
        androidx.viewpager.widget.ViewPager viewPager = rootView.findViewById(R.id.viewPager);
        android.widget.ProgressBar progress = rootView.findViewById(R.id.progress);
        // The cast throws ClassCastException if rootView is not a LinearLayout.
        return new CompetitionDashboardBinding((android.widget.LinearLayout) rootView, toolbar, competitionName, inviteButton, settingsButton, tabLayout, viewPager, progress);
    }
}
