package v8;

import com.dorvolin.footytips.presentation.model.ErrorDisplayModel;

/** What the host activity offers screens beyond navigation. */
public interface AppUiHost {
    void showSnackbar(String message);

    void sendFeedback(Integer rating);

    void restartApp();

    void logout();

    /** The user acted on an error the screen showed. */
    void onItemAction(ErrorDisplayModel item);
}
