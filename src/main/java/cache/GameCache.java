package cache;

import com.dorvolin.footytips.presentation.dashboard.model.DashboardViewState;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Inject;
import javax.inject.Singleton;

/** The last dashboard loaded per league and game type ("afl/tipping"), shown again when a reload fails. */
@Singleton
public class GameCache {
    private final Map<String, DashboardViewState> states = new ConcurrentHashMap<>();

    @Inject
    public GameCache() {
    }

    public DashboardViewState get(String key) {
        return states.get(key);
    }

    public void put(String key, DashboardViewState state) {
        states.put(key, state);
    }

    public void clear() {
        states.clear();
    }
}
