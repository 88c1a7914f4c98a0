package di;

import com.dorvolin.footytips.presentation.view.activity.MainActivity;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

/** Injects the main screen from its activity component. */
@EntryPoint
@InstallIn(ActivityComponent.class)
public interface MainActivityComponent {
    void inject(MainActivity activity);
}
