package listener;

/** Told once the user has joined the competition. */
public interface JoinSuccessListener {
    void onJoinSuccess();
}
