package contract;

/**
 * Hears each email address the user finishes typing in the invite field.
 */
public interface EmailListener {
    void onEmailEntered(String email);
}
