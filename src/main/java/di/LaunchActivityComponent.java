package di;

import com.dorvolin.footytips.presentation.view.activity.LaunchActivity;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

/** Injects the launch screen from its activity component. */
@EntryPoint
@InstallIn(ActivityComponent.class)
public interface LaunchActivityComponent {
    void inject(LaunchActivity activity);
}
