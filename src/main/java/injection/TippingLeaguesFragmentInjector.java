package injection;

import com.dorvolin.footytips.presentation.tipping.view.fragment.TippingLeaguesFragment;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

/** Injects TippingLeaguesFragment from its fragment component (its hand-written Hilt_ base casts to it). */
@EntryPoint
@InstallIn(FragmentComponent.class)
public interface TippingLeaguesFragmentInjector {
    void injectTippingLeagues(TippingLeaguesFragment fragment);
}
