/*
 * Observer of the sign-out Completable that writes its outcome to the shared Logger under the
 * Logout tag.
 */
package logout;

import android.util.Log;

import io.reactivex.observers.DisposableCompletableObserver;
import logging.Logger;

/** Logs how the sign-out went; nothing waits for it. */
public class LogoutObserver extends DisposableCompletableObserver {
    private static final String TAG = "Logout";
    private final Logger logger;

    public LogoutObserver(Logger logger) {
        this.logger = logger;
    }

    @Override
    public void onComplete() {
        logger.log(Log.DEBUG, TAG, "signed out");
    }

    @Override
    public void onError(Throwable e) {
        // The failure's throwable goes with the message, along with the Logger's custom keys.
        logger.logError(e, TAG, "sign-out failed");
    }
}
