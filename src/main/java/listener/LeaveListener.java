package listener;

/** Told once the user has left the competition. */
public interface LeaveListener {
    void onLeave();
}
