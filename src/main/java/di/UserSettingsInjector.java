package di;

import com.dorvolin.footytips.presentation.account.view.fragment.UserSettingsFragment;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

/** Injects UserSettingsFragment from its fragment component (its hand-written Hilt_ base casts to it). */
@EntryPoint
@InstallIn(FragmentComponent.class)
public interface UserSettingsInjector {
    void injectUserSettingsFragment(UserSettingsFragment fragment);
}
