package scoring;

/**
 * A game the admin can add to a competition, and whether it is ticked.
 */
public class GameSelection {
    public final Game game;
    public boolean selected;

    public GameSelection(Game game, boolean selected) {
        this.game = game;
        this.selected = selected;
    }
}
