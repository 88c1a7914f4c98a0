package injection;

import com.dorvolin.footytips.presentation.competition.view.fragment.creation.ScoringOptionsFragment;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

/** Injects ScoringOptionsFragment from its fragment component (its hand-written Hilt_ base casts to it). */
@EntryPoint
@InstallIn(FragmentComponent.class)
public interface ScoringOptionsComponent {
    void inject(ScoringOptionsFragment fragment);
}
