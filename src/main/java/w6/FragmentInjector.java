package w6;

import com.dorvolin.footytips.presentation.competition.view.fragment.SuggestedFriendsFragment;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

/** Injects SuggestedFriendsFragment from its fragment component (its hand-written Hilt_ base casts to it). */
@EntryPoint
@InstallIn(FragmentComponent.class)
public interface FragmentInjector {
    void inject(SuggestedFriendsFragment fragment);
}
