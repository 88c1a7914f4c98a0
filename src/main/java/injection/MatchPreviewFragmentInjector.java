package injection;

import com.dorvolin.footytips.presentation.tipping.view.fragment.MatchPreviewFragment;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

/** Injects MatchPreviewFragment from its fragment component (its hand-written Hilt_ base casts to it). */
@EntryPoint
@InstallIn(FragmentComponent.class)
public interface MatchPreviewFragmentInjector {
    void injectMatchPreview(MatchPreviewFragment fragment);
}
