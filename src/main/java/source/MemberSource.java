package source;

import model.UserSource;

/** A competition member: the user, whether they paid the entry fee, and what its admins see. */
public interface MemberSource extends UserSource {
    boolean isPaid();

    /** The member's email address; only the competition's admins get it, else null. */
    String getEmail();

    /** Whether the viewer may edit this member (paid flag, tips, scores, removal). */
    boolean canEdit();
}
