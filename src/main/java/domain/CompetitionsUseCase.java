package domain;

import com.dorvolin.footytips.data.competition.model.UserCompetitionsResponse;

import javax.inject.Inject;

import cache.Cache;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;
import request.LoadCompsRequest;
import usecase.UserCompetitionsApi;

/**
 * Loads the signed-in user's competitions off the main thread; the answer arrives on the main
 * thread. Without refresh, and when the request's config allows the cache, a list loaded before
 * answers at once.
 */
public class CompetitionsUseCase {
    private static final String USER_COMPETITIONS = "userCompetitions";

    private final UserCompetitionsApi api;
    private final Cache cache;
    private final CompositeDisposable running = new CompositeDisposable();

    @Inject
    public CompetitionsUseCase(UserCompetitionsApi api, Cache cache) {
        this.api = api;
        this.cache = cache;
    }

    public void execute(DisposableSingleObserver<UserCompetitionsResponse> observer, LoadCompsRequest request) {
        UserCompetitionsResponse cached = cache.get(USER_COMPETITIONS);
        boolean useCache = !Boolean.TRUE.equals(request.refresh) && request.config != null && request.config.useCache;
        Single<UserCompetitionsResponse> answer = useCache && cached != null
                ? Single.just(cached)
                : api.getCompetitions().doOnSuccess(response -> cache.put(USER_COMPETITIONS, response));
        running.add(answer
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer));
    }

    /** Drops the answers still on their way. */
    public void dispose() {
        running.clear();
    }
}
