package di;

import com.dorvolin.footytips.presentation.video.view.fragment.VideosFragment;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

/** Injects VideosFragment from its fragment component (its hand-written Hilt_ base casts to it). */
@EntryPoint
@InstallIn(FragmentComponent.class)
public interface VideosFragmentComponent {
    void inject(VideosFragment fragment);
}
