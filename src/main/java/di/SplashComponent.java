package di;

import com.dorvolin.footytips.presentation.view.fragment.SplashFragment;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

/** Injects SplashFragment from its fragment component (its hand-written Hilt_ base casts to it). */
@EntryPoint
@InstallIn(FragmentComponent.class)
public interface SplashComponent {
    void inject(SplashFragment fragment);
}
