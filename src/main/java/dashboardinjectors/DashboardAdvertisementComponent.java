package dashboardinjectors;

import com.dorvolin.footytips.presentation.dashboard.view.fragment.DashboardAdvertisementFragment;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

/** Injects DashboardAdvertisementFragment from its fragment component (its hand-written Hilt_ base casts to it). */
@EntryPoint
@InstallIn(FragmentComponent.class)
public interface DashboardAdvertisementComponent {
    void injectDashboardAdvertisementFragment(DashboardAdvertisementFragment fragment);
}
