/*
 * Passes the result of a completed registration request to the RegisterCallback. Success or
 * failure is first logged under the Register tag, then the callback gets true or false, with null
 * as its second argument.
 */
package observer;

import android.util.Log;

import callback.RegisterCallback;
import io.reactivex.observers.DisposableCompletableObserver;
import logging.Logger;

/**
 * Tells the callback the registration's outcome: registered (show the register-complete screen)
 * or failed (logged; the form stays).
 */
public class RegisterObserver extends DisposableCompletableObserver {
    private static final String TAG = "Register";
    private final RegisterCallback callback;
    private final Logger logger;

    public RegisterObserver(RegisterCallback callback, Logger logger) {
        this.callback = callback;
        this.logger = logger;
    }

    @Override
    public void onComplete() {
        logger.log(Log.DEBUG, TAG, "registered");
        callback.onRegisterRequired(true, null);
    }

    @Override
    public void onError(Throwable e) {
        logger.logError(e, TAG, "registration failed");
        // Passing false keeps the user on the form, and the error itself goes only to the log.
        callback.onRegisterRequired(false, null);
    }
}
