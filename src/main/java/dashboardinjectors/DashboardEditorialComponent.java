package dashboardinjectors;

import com.dorvolin.footytips.presentation.dashboard.view.fragment.DashboardEditorialFragment;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

/** Injects DashboardEditorialFragment from its fragment component (its hand-written Hilt_ base casts to it). */
@EntryPoint
@InstallIn(FragmentComponent.class)
public interface DashboardEditorialComponent {
    void injectDashboardEditorialFragment(DashboardEditorialFragment fragment);
}
