package pager;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * A ladders/LadderFragment page, with the arguments LadderFragment.newInstanceFull writes. Made by
 * name (PageByName) while LadderFragment is out of the build; once it is in, create() can call
 * LadderFragment.newInstanceFull directly.
 */
public final class LadderPage {

    private static final String LADDER_FRAGMENT =
            "com.dorvolin.footytips.presentation.ladders.view.fragment.LadderFragment";

    private LadderPage() {
    }

    @NonNull
    public static Fragment create(@NonNull FragmentManager fragmentManager, int compId, String league, @Nullable String gameType, int ladderId,
                                  @Nullable Boolean sortByRound, @Nullable Boolean whoTippedWhat, @Nullable String fragmentTag, boolean showPreviousSeason) {
        Bundle args = new Bundle(8);
        args.putInt("compId", compId);
        args.putString("league", league);
        args.putString("gameType", gameType);
        args.putInt("ladderId", ladderId);
        if (sortByRound != null) {
            args.putBoolean("sortRound", sortByRound);
        }
        if (whoTippedWhat != null) {
            args.putBoolean("whoTippedWhat", whoTippedWhat);
        }
        if (fragmentTag != null) {
            args.putString("fragmentTag", fragmentTag);
        }
        if (showPreviousSeason) {
            args.putBoolean("show_previous_season", true);
        }
        return PageByName.create(fragmentManager, LADDER_FRAGMENT, args);
    }
}
