package listener;

/** Told once the competition has been deleted. */
public interface DeleteListener {
    void onDeleted();
}
