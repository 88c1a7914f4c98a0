package v8;

/** What the host activity offers screens beyond navigation. */
public interface AppUiHost {
    void showSnackbar(String message);

    void sendFeedback(Integer rating);

    void restartApp();

    void logout();
}
