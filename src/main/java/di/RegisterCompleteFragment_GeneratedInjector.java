package di;

import com.dorvolin.footytips.presentation.account.view.fragment.register.RegisterCompleteFragment;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

/** Injects RegisterCompleteFragment from its fragment component (its hand-written Hilt_ base casts to it). */
@EntryPoint
@InstallIn(FragmentComponent.class)
public interface RegisterCompleteFragment_GeneratedInjector {
    void injectRegisterCompleteFragment(RegisterCompleteFragment fragment);
}
