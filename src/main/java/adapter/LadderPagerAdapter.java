package adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dorvolin.footytips.R;
import com.dorvolin.footytips.presentation.ladders.view.fragment.LadderFragment;
import com.dorvolin.footytips.presentation.competition.view.fragment.CompetitionWallFragment;

import java.util.HashMap;
import java.util.Map;


/**
 * Pages of CompetitionDashboardFragment: the competition's ladders (0), the same ladders in
 * who-tipped-what mode (1) and the competition wall (2; not shown for read-only competitions).
 * The dashboard opens tab 1 or 2 from its deep link's whoTippedWhat/wall flags.
 */
public class LadderPagerAdapter extends FragmentPagerAdapter {

    /** Tags of the ladder pages; LadderViewModel2 keeps each page's selected ladder under its tag. */
    public static final String TAG_LADDERS = "ladders";
    public static final String TAG_WHO_TIPPED_WHAT = "whoTippedWhat";

    private static final int PAGE_LADDERS = 0;
    private static final int PAGE_WHO_TIPPED_WHAT = 1;
    private static final int PAGE_WALL = 2;

    private final Context context;
    private final FragmentManager fragmentManager;
    private final int competitionId;
    private final Map<String, Integer> savedLadders;
    private final String league;
    private final boolean readOnly;
    private final boolean isSuper;

    /**
     * @param savedLadders the ladder id each page last showed, by page tag (LadderViewModel2)
     * @param league the league code the ladders are filtered by
     * @param readOnly read-only competitions have no wall page
     * @param isSuper whether the league is a super league (kept for the pages; see isSuper())
     */
    public LadderPagerAdapter(@NonNull Context context, @NonNull FragmentManager fragmentManager, int competitionId,
                              @NonNull Map<String, Integer> savedLadders, String league, boolean readOnly, boolean isSuper) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.competitionId = competitionId;
        this.savedLadders = new HashMap<>(savedLadders);
        this.league = league;
        this.readOnly = readOnly;
        this.isSuper = isSuper;
    }

    public boolean isSuper() {
        return isSuper;
    }

    @Override
    public int getCount() {
        return readOnly ? 2 : 3;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case PAGE_LADDERS:
                return LadderFragment.newInstance(competitionId, league, null, savedLadder(TAG_LADDERS), null, false, TAG_LADDERS);
            case PAGE_WHO_TIPPED_WHAT:
                return LadderFragment.newInstance(competitionId, league, "tipping", savedLadder(TAG_WHO_TIPPED_WHAT), null, true, TAG_WHO_TIPPED_WHAT);
            case PAGE_WALL:
                return CompetitionWallFragment.Companion.newInstance(competitionId);
            default:
                throw new IllegalArgumentException("No dashboard page at " + position);
        }
    }

    /** The saved ladder id of the page, or 0 (none: the page picks its league's first ladder). */
    private int savedLadder(String tag) {
        Integer ladderId = savedLadders.get(tag);
        return ladderId != null && ladderId > 0 ? ladderId : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case PAGE_LADDERS:
                return context.getString(R.string.ladder_tab_ladders);
            case PAGE_WHO_TIPPED_WHAT:
                return context.getString(R.string.ladder_tab_who_tipped_what);
            case PAGE_WALL:
                return context.getString(R.string.ladder_tab_wall);
            default:
                return null;
        }
    }
}
