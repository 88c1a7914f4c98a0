package listener;

/**
 * Hears that an edited competition field was saved.
 */
public interface EditCompetitionListener {
    void onSaved();
}
