package injection;

import com.dorvolin.footytips.presentation.competition.view.fragment.creation.CompetitionWelcomeFragment;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

/** Injects CompetitionWelcomeFragment from its fragment component (its hand-written Hilt_ base casts to it). */
@EntryPoint
@InstallIn(FragmentComponent.class)
public interface CompetitionWelcomeComponent {
    void inject(CompetitionWelcomeFragment fragment);
}
