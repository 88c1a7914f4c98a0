package subscriber;

import com.dorvolin.footytips.presentation.dashboard.model.DashboardViewState;
import com.dorvolin.footytips.presentation.model.ErrorDisplayModel;

import cache.GameCache;
import callback.GamesCallback;
import io.reactivex.observers.DisposableSingleObserver;
import league.GamesRequest;

/**
 * Hands a dashboard load to its callback and keeps it in the cache. A failed load shows the last
 * dashboard kept for the same league and game type when there is one, else the error.
 */
public class GamesSubscriber extends DisposableSingleObserver<DashboardViewState> {
    private final GamesCallback callback;
    private final GameCache cache;
    private String key;

    public GamesSubscriber(GamesCallback callback, GameCache cache) {
        this.callback = callback;
        this.cache = cache;
    }

    /** The load this subscriber waits for (set by GamesUseCase). */
    public void setRequest(GamesRequest request) {
        key = request.key();
    }

    @Override
    public void onSuccess(DashboardViewState state) {
        if (key != null) {
            cache.put(key, state);
        }
        callback.onGamesLoaded(state);
    }

    @Override
    public void onError(Throwable e) {
        DashboardViewState cached = key == null ? null : cache.get(key);
        if (cached != null) {
            callback.onGamesLoaded(cached);
            return;
        }
        callback.onError(new ErrorDisplayModel(e));
    }
}
