package injection;

import com.dorvolin.footytips.presentation.competition.view.fragment.creation.PickGamesFragment;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

/** Injects PickGamesFragment from its fragment component (its hand-written Hilt_ base casts to it). */
@EntryPoint
@InstallIn(FragmentComponent.class)
public interface PickGamesComponent {
    void inject(PickGamesFragment fragment);
}
