package di;

import com.dorvolin.footytips.presentation.competition.view.fragment.creation.CompetitionHasPrizesFragment;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

/** Injects CompetitionHasPrizesFragment from its fragment component (its hand-written Hilt_ base casts to it). */
@EntryPoint
@InstallIn(FragmentComponent.class)
public interface CompetitionHasPrizesFragmentComponent {
    void inject(CompetitionHasPrizesFragment fragment);
}
