package di;

import com.dorvolin.footytips.presentation.competition.view.fragment.creation.CompetitionImageFragment;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

/** Injects CompetitionImageFragment from its fragment component (its hand-written Hilt_ base casts to it). */
@EntryPoint
@InstallIn(FragmentComponent.class)
public interface CompetitionImageFragmentComponent {
    void inject(CompetitionImageFragment fragment);
}
