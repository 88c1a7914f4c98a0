package pager;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * A CompetitionWallFragment page, with the argument CompetitionWallFragment.newInstance writes.
 * Made by name (PageByName) while the wall is out of the build; once it is in, create() can call
 * CompetitionWallFragment.Companion.newInstance directly.
 */
public final class WallPage {

    private static final String WALL_FRAGMENT =
            "com.dorvolin.footytips.presentation.competition.view.fragment.CompetitionWallFragment";

    private WallPage() {
    }

    @NonNull
    public static Fragment create(@NonNull FragmentManager fragmentManager, int competitionId) {
        Bundle args = new Bundle(1);
        args.putInt("competitionId", competitionId);
        return PageByName.create(fragmentManager, WALL_FRAGMENT, args);
    }
}
