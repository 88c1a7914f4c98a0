package di;

import com.dorvolin.footytips.presentation.brackets.view.fragment.BracketSignUpFragment;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

/** Injects BracketSignUpFragment from its fragment component (its hand-written Hilt_ base casts to it). */
@EntryPoint
@InstallIn(FragmentComponent.class)
public interface BracketSignUpComponent {
    void injectBracketSignUpFragment(BracketSignUpFragment fragment);
}
