package dashboard;

import androidx.annotation.Nullable;

/**
 * A player as a round avatar shows it: the name for the initials and the logo's URL, or null for
 * none.
 */
public class PlayerModel {
    public final String name;
    @Nullable
    public final String logo;

    public PlayerModel(String name, @Nullable String logo) {
        this.name = name;
        this.logo = logo;
    }
}
