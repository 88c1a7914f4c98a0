package di;

import com.dorvolin.footytips.presentation.competition.view.fragment.creation.CompetitionEntryFeeFragment;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

/** Injects CompetitionEntryFeeFragment from its fragment component (its hand-written Hilt_ base casts to it). */
@EntryPoint
@InstallIn(FragmentComponent.class)
public interface CompetitionEntryFeeFragmentComponent {
    void inject(CompetitionEntryFeeFragment fragment);
}
