package di;

import com.dorvolin.footytips.presentation.competition.view.fragment.creation.CompetitionPrizesFragment;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

/** Injects CompetitionPrizesFragment from its fragment component (its hand-written Hilt_ base casts to it). */
@EntryPoint
@InstallIn(FragmentComponent.class)
public interface CompetitionPrizesFragmentComponent {
    void inject(CompetitionPrizesFragment fragment);
}
