package save;

import account.SaveResult;

/** Told how a profile update ended. */
public interface SaveCallbacks {
    void onSaveResult(SaveResult result);
}
