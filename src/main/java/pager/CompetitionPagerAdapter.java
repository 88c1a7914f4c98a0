package pager;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dorvolin.footytips.R;
import com.dorvolin.footytips.presentation.competition.view.fragment.CompetitionMembersFragment;
import com.dorvolin.footytips.presentation.competition.view.fragment.CompetitionOverviewFragment;
import com.dorvolin.footytips.presentation.ladders.view.fragment.LadderFragment;
import com.dorvolin.footytips.presentation.competition.view.fragment.CompetitionWallFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Tabs of CompetitionFragment. Each tab has a fixed id, which is also its item id, so the pager
 * finds a tab's fragment again when the adapter is replaced or tabs are added:
 * overview (0), wall (1), members (2) and the previous seasons' ladders (3).
 * Without showAll (a private competition the user is not in, or no members) only the overview is
 * shown; the ladders tab is added by setShowLadders(true) once past seasons with ladders are known.
 */
public class CompetitionPagerAdapter extends FragmentPagerAdapter {

    public static final long TAB_OVERVIEW = 0;
    public static final long TAB_WALL = 1;
    public static final long TAB_MEMBERS = 2;
    public static final long TAB_LADDERS = 3;

    /** LadderViewModel2 tag of the past-seasons ladder page. */
    private static final String TAG_SEASON_LADDERS = "seasonLadders";

    private final Context context;
    private final FragmentManager fragmentManager;
    private final int competitionId;
    private final boolean showAll;
    private String league = "";
    private boolean showLadders;
    private final List<Long> tabs = new ArrayList<>();

    public CompetitionPagerAdapter(@NonNull Context context, @NonNull FragmentManager fragmentManager, int competitionId, boolean showAll) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.competitionId = competitionId;
        this.showAll = showAll;
        buildTabs();
    }

    private void buildTabs() {
        tabs.clear();
        tabs.add(TAB_OVERVIEW);
        if (showAll) {
            tabs.add(TAB_WALL);
            tabs.add(TAB_MEMBERS);
        }
        if (showLadders) {
            tabs.add(TAB_LADDERS);
        }
    }

    /** Whether this adapter shows the wall and members tabs (built with showAll). */
    public boolean hasAllTabs() {
        return showAll;
    }

    /** The id of the tab at a position (TAB_*). */
    public long tabIdAt(int position) {
        return tabs.get(position);
    }

    /** League code of the ladders tab; null reads as "". */
    public void setLeague(String league) {
        this.league = league != null ? league : "";
    }

    /** Adds (true) or removes (false) the previous seasons' ladders tab. */
    public void setShowLadders(boolean showLadders) {
        if (this.showLadders != showLadders) {
            this.showLadders = showLadders;
            buildTabs();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public long getItemId(int position) {
        return tabIdAt(position);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Tabs are only added at the end, so existing pages keep their positions.
        return POSITION_UNCHANGED;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        long tab = tabIdAt(position);
        if (tab == TAB_OVERVIEW) {
            return CompetitionOverviewFragment.Companion.newInstance();
        } else if (tab == TAB_WALL) {
            return CompetitionWallFragment.Companion.newInstance(competitionId);
        } else if (tab == TAB_MEMBERS) {
            return CompetitionMembersFragment.Companion.newInstance(competitionId);
        }
        return LadderFragment.newInstanceFull(competitionId, league, null, 0, null, null, TAG_SEASON_LADDERS, true);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        long tab = tabIdAt(position);
        if (tab == TAB_OVERVIEW) {
            return context.getString(R.string.competition_tab_overview);
        } else if (tab == TAB_WALL) {
            return context.getString(R.string.competition_tab_wall);
        } else if (tab == TAB_MEMBERS) {
            return context.getString(R.string.competition_tab_members);
        }
        return context.getString(R.string.competition_tab_ladders);
    }
}
