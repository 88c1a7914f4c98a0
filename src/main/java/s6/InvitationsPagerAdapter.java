/*
 * Supplies the three invitation tabs to a ViewPager: suggested friends, email and contacts.
 * getItem and getPageTitle switch on the same position constants, and getCount must match them.
 * Each page fragment is created by its factory method, and each title is read from string
 * resources through the stored context.
 */
package s6;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dorvolin.footytips.R;
import com.dorvolin.footytips.presentation.competition.view.fragment.EmailInviteFragment;
import com.dorvolin.footytips.presentation.competition.view.fragment.InviteContactsFragment;
import com.dorvolin.footytips.presentation.competition.view.fragment.SuggestedFriendsFragment;


/**
 * Pages of InvitationsFragment: suggested friends, typed email addresses and device contacts. The
 * pages share the parent's InvitationsViewModel, which holds the selection.
 */
public class InvitationsPagerAdapter extends FragmentPagerAdapter {

    private static final int PAGE_FRIENDS = 0;
    private static final int PAGE_EMAIL = 1;
    private static final int PAGE_CONTACTS = 2;

    private final Context context;

    public InvitationsPagerAdapter(@NonNull Context context, @NonNull FragmentManager fragmentManager) {
        // Only the page on screen is resumed; pages kept alongside it are held at STARTED.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.context = context;
    }

    @Override
    public int getCount() {
        // Must equal the number of position constants, 0 to 2; the pager never asks for positions
        // past this count.
        return 3;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // The pager calls this only when its fragment manager has no fragment for the position
        // yet; later visits reuse the existing fragment.
        switch (position) {
            case PAGE_FRIENDS:
                return SuggestedFriendsFragment.newInstance();
            case PAGE_EMAIL:
                return EmailInviteFragment.newInstance();
            case PAGE_CONTACTS:
                return InviteContactsFragment.newInstance();
            default:
                // Not reached while getCount returns 3.
                throw new IllegalArgumentException("No invitations page at " + position);
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case PAGE_FRIENDS:
                return context.getString(R.string.invitations_tab_friends);
            case PAGE_EMAIL:
                return context.getString(R.string.invitations_tab_email);
            case PAGE_CONTACTS:
                return context.getString(R.string.invitations_tab_contacts);
            default:
                // Positions outside 0 to 2 get no title.
                return null;
        }
    }
}
