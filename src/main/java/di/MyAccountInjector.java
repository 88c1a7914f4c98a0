package di;

import com.dorvolin.footytips.presentation.account.view.fragment.MyAccountFragment;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

/** Injects MyAccountFragment from its fragment component (its hand-written Hilt_ base casts to it). */
@EntryPoint
@InstallIn(FragmentComponent.class)
public interface MyAccountInjector {
    void injectMyAccountFragment(MyAccountFragment fragment);
}
