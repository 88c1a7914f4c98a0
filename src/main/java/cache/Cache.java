package cache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Server answers kept in memory for the signed-in user. SessionCallback clears it when another
 * user signs in or the user signs out.
 */
@Singleton
public class Cache {
    private final Map<String, Object> entries = new ConcurrentHashMap<>();

    @Inject
    public Cache() {
    }

    @SuppressWarnings("unchecked")
    public <T> T get(String key) {
        return (T) entries.get(key);
    }

    public void put(String key, Object value) {
        entries.put(key, value);
    }

    public void clear() {
        entries.clear();
    }
}
