package di;

import com.dorvolin.footytips.presentation.ladders.view.fragment.LadderFragment;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;

/** Injects LadderFragment from its fragment component (its hand-written Hilt_ base casts to it). */
@EntryPoint
@InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface FragmentComponent {
    void inject(LadderFragment fragment);
}
