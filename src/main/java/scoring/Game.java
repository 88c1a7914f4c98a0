package scoring;

import model.GameType;

/**
 * A game type of a league as the competition set-up screens list it.
 */
public class Game {
    public final int id;
    public final String slug;
    public final String title;
    public final String description;

    public Game(int id, String slug, String title, String description) {
        this.id = id;
        this.slug = slug;
        this.title = title;
        this.description = description;
    }

    public Game(GameType type) {
        this.id = type.getId();
        this.slug = type.getSlug();
        this.title = type.getDisplayName();
        this.description = type.getDescription();
    }
}
