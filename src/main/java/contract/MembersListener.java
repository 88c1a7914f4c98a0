package contract;

import suggestion.MemberModel;
import mvp.Presenter;

/**
 * Hears taps on a member row and on its paid toggle.
 */
public interface MembersListener extends Presenter {
    void onMemberClicked(MemberModel member);

    /** The toggle's checked state at the time of the tap, for the member with this id. */
    void onToggled(int memberId, boolean checked);

    /** Removes one member at once (a confirmed swipe). */
    void deleteMember(int memberId);

    /** The text the members are searched by (a name or an email); empty when not searching. */
    String getSearchText();
}
