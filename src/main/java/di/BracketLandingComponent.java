package di;

import com.dorvolin.footytips.presentation.brackets.view.fragment.BracketLandingFragment;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

/** Injects BracketLandingFragment from its fragment component (its hand-written Hilt_ base casts to it). */
@EntryPoint
@InstallIn(FragmentComponent.class)
public interface BracketLandingComponent {
    void injectBracketLandingFragment(BracketLandingFragment fragment);
}
