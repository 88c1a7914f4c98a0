package suggestion;

import paging.Identifiable;

import model.Image;
import model.UserSource;
import source.MemberSource;

/**
 * One member of a competition as the member rows and the member's page show it: the user,
 * whether they have paid the entry fee, their email and whether the viewer may edit them.
 */
public class MemberModel implements UserSource, Identifiable {
    public final int id;
    public boolean paid;
    /** The badge shown by the member's name (e.g. 1 for the competition's admin); null: none. */
    public Integer badgeType;
    /** The badge's text. */
    public String badgeValue;
    private final String displayName;
    private final Image image;
    private final boolean currentUser;

    /** The member's email address (to the competition's admins), else null. */
    public final String email;
    /** Whether the viewer may edit this member. */
    public final boolean canEdit;

    public MemberModel(MemberSource user) {
        this.id = user.getId();
        this.displayName = user.getDisplayName();
        this.image = user.getImage();
        this.currentUser = user.isCurrentUser();
        this.paid = user.isPaid();
        this.email = user.getEmail();
        this.canEdit = user.canEdit();
    }

    @Override
    public String getDisplayName() {
        return displayName;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public Image getImage() {
        return image;
    }

    @Override
    public boolean isCurrentUser() {
        return currentUser;
    }
}
