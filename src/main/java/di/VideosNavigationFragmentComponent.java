package di;

import com.dorvolin.footytips.presentation.video.view.fragment.VideosNavigationFragment;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

/** Injects VideosNavigationFragment from its fragment component (its hand-written Hilt_ base casts to it). */
@EntryPoint
@InstallIn(FragmentComponent.class)
public interface VideosNavigationFragmentComponent {
    void inject(VideosNavigationFragment fragment);
}
