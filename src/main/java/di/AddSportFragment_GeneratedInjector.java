package di;

import com.dorvolin.footytips.presentation.competition.view.fragment.creation.AddSportFragment;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

/** Injects AddSportFragment from its fragment component (its hand-written Hilt_ base casts to it). */
@EntryPoint
@InstallIn(FragmentComponent.class)
public interface AddSportFragment_GeneratedInjector {
    void injectAddSportFragment(AddSportFragment fragment);
}
