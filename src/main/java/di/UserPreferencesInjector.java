package di;

import com.dorvolin.footytips.presentation.account.view.fragment.UserPreferencesFragment;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

/** Injects UserPreferencesFragment from its fragment component (its hand-written Hilt_ base casts to it). */
@EntryPoint
@InstallIn(FragmentComponent.class)
public interface UserPreferencesInjector {
    void injectUserPreferencesFragment(UserPreferencesFragment fragment);
}
