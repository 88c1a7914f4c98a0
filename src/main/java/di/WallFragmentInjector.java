package di;

import com.dorvolin.footytips.presentation.competition.view.fragment.CompetitionWallFragment;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

/** Injects CompetitionWallFragment from its fragment component (its hand-written Hilt_ base casts to it). */
@EntryPoint
@InstallIn(FragmentComponent.class)
public interface WallFragmentInjector {
    void injectCompetitionWallFragment(CompetitionWallFragment fragment);
}
