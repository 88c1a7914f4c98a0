package container;

/**
 * Hears that a game was ticked or unticked.
 */
public interface GameSelectionListener {
    void onSelectionChanged();
}
