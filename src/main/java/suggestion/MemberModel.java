package suggestion;

import paging.Identifiable;

import model.Image;
import model.UserSource;

/**
 * One member of a competition as the member rows show it: the user and whether they have paid
 * the entry fee.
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

    public MemberModel(UserSource user, boolean paid) {
        this.id = user.getId();
        this.displayName = user.getDisplayName();
        this.image = user.getImage();
        this.currentUser = user.isCurrentUser();
        this.paid = paid;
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
