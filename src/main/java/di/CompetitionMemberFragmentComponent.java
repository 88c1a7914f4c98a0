package di;

import com.dorvolin.footytips.presentation.competition.view.fragment.CompetitionMemberFragment;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

/** Injects CompetitionMemberFragment from its fragment component (its hand-written Hilt_ base casts to it). */
@EntryPoint
@InstallIn(FragmentComponent.class)
public interface CompetitionMemberFragmentComponent {
    void inject(CompetitionMemberFragment fragment);
}
