package suggestion;

import model.Image;
import model.UserSource;

/**
 * A user suggested for an invitation. pending: already invited and not answered yet, so the row
 * cannot be toggled.
 */
public class SuggestedFriend implements UserSource {
    public final int id;
    public final String username;
    public final boolean pending;
    private final String displayName;
    private final Image image;

    public SuggestedFriend(UserSource user, String username, boolean pending) {
        this.id = user.getId();
        this.displayName = user.getDisplayName();
        this.image = user.getImage();
        this.username = username;
        this.pending = pending;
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
        return false;
    }
}
