package injection;

import com.dorvolin.footytips.presentation.tipping.view.fragment.LeagueStandingsFragment;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

/** Injects LeagueStandingsFragment from its fragment component (its hand-written Hilt_ base casts to it). */
@EntryPoint
@InstallIn(FragmentComponent.class)
public interface LeagueStandingsFragmentInjector {
    void injectLeagueStandings(LeagueStandingsFragment fragment);
}
