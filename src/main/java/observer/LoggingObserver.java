package observer;

import io.reactivex.observers.DisposableCompletableObserver;
import logging.Logger;

/** For a request whose outcome only goes to the log: done, or failed with its error. */
public class LoggingObserver extends DisposableCompletableObserver {
    private static final String TAG = "LoggingObserver";
    private final Logger logger;

    public LoggingObserver(Logger logger) {
        this.logger = logger;
    }

    @Override
    public void onComplete() {
        logger.log(TAG, "done");
    }

    @Override
    public void onError(Throwable e) {
        logger.logError(e, TAG, "failed");
    }
}
