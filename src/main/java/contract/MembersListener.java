package contract;

import suggestion.MemberModel;

/**
 * Hears taps on a member row and on its paid toggle.
 */
public interface MembersListener {
    void onMemberClicked(MemberModel member);

    /** The toggle's checked state at the time of the tap, for the member with this id. */
    void onToggled(int memberId, boolean checked);
}
