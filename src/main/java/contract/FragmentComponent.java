package contract;

import com.dorvolin.footytips.presentation.account.view.adapter.OneIdAuthFragment;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;

/** Injects OneIdAuthFragment from its fragment component (its hand-written Hilt_ base casts to it). */
@EntryPoint
@InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface FragmentComponent {
    void inject(OneIdAuthFragment fragment);
}
