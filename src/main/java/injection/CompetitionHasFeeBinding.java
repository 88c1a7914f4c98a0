package injection;

import com.dorvolin.footytips.presentation.competition.view.fragment.creation.CustomScoringModalFragment;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

/** Injects CustomScoringModalFragment from its fragment component (its hand-written Hilt_ base casts to it). */
@EntryPoint
@InstallIn(FragmentComponent.class)
public interface CompetitionHasFeeBinding {
    void inject(CustomScoringModalFragment fragment);
}
