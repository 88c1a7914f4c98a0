/*
 * Gives the pager one VideosFragment per league, built from the league's id, in the order setItems
 * received the leagues. setItems copies them into the adapter's own list and notifies the pager.
 */
package pager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.dorvolin.footytips.presentation.video.view.fragment.VideosFragment;

import java.util.ArrayList;
import java.util.List;

import league.League;

/** A page of videos (VideosFragment) for each league given, in order. */
public class VideosNavigationPagerAdapter extends FragmentStatePagerAdapter {
    private final List<League> leagues = new ArrayList<>();

    public VideosNavigationPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public void setItems(List<League> items) {
        leagues.clear();
        leagues.addAll(items);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return VideosFragment.newInstance(leagues.get(position).id);
    }

    @Override
    public int getCount() {
        return leagues.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the pager drop every existing fragment on notifyDataSetChanged, so
        // pages are rebuilt for the new leagues instead of being kept by position.
        return POSITION_NONE;
    }
}
