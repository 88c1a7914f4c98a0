package di;

import com.dorvolin.footytips.presentation.competition.view.fragment.MemberScoresFragment;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

/** Injects MemberScoresFragment from its fragment component (its hand-written Hilt_ base casts to it). */
@EntryPoint
@InstallIn(FragmentComponent.class)
public interface MemberScoresFragmentInjector {
    void injectMemberScoresFragment(MemberScoresFragment fragment);
}
