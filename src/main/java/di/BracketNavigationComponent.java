package di;

import com.dorvolin.footytips.presentation.brackets.view.fragment.BracketNavigationFragment;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

/** Injects BracketNavigationFragment from its fragment component (its hand-written Hilt_ base casts to it). */
@EntryPoint
@InstallIn(FragmentComponent.class)
public interface BracketNavigationComponent {
    void injectBracketNavigationFragment(BracketNavigationFragment fragment);
}
