package di;

import com.dorvolin.footytips.presentation.competition.view.fragment.creation.CompetitionHasFeeFragment;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

/** Injects CompetitionHasFeeFragment from its fragment component (its hand-written Hilt_ base casts to it). */
@EntryPoint
@InstallIn(FragmentComponent.class)
public interface CompetitionHasFeeFragmentComponent {
    void inject(CompetitionHasFeeFragment fragment);
}
