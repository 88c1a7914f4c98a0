package logging;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The app's log: messages, errors and events go to the device log, tagged; custom keys ride along
 * with every error so a report tells which screen it came from.
 */
@Singleton
public class Logger {
    private final Map<String, String> customKeys = new HashMap<>();

    @Inject
    public Logger() {
    }

    public void log(int priority, String tag, String message) {
        Log.println(priority, tag, message);
    }

    /** A debug line. */
    public void log(String tag, String message) {
        log(Log.DEBUG, tag, message);
    }

    public void logError(Throwable throwable, String tag, String message) {
        Log.e(tag, message + " " + customKeys, throwable);
    }

    public void error(Throwable throwable, String tag, String message) {
        logError(throwable, tag, message);
    }

    public void logEvent(String event, String value) {
        Log.i("event", event + ": " + value);
    }

    public void logFragment(String key, String name) {
        setCustomKey(key, name);
        Log.d("fragment", name);
    }

    public void logPager(String key, String name) {
        setCustomKey(key, name);
        Log.d("pager", name);
    }

    public void setCustomKey(String key, String value) {
        customKeys.put(key, value);
    }
}
