package di;

import com.dorvolin.footytips.presentation.competition.view.fragment.creation.CompetitionMidPointFragment;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

/** Injects CompetitionMidPointFragment from its fragment component (its hand-written Hilt_ base casts to it). */
@EntryPoint
@InstallIn(FragmentComponent.class)
public interface CompetitionMidPointFragmentComponent {
    void inject(CompetitionMidPointFragment fragment);
}
