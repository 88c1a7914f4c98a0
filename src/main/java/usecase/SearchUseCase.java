package usecase;

import javax.inject.Inject;

import analytics.Analytics;
import io.reactivex.Completable;
import io.reactivex.disposables.CompositeDisposable;
import search.SearchObserver;

/** Tracks what the user looked up from the dashboard (the name of the article opened) as an analytics action. */
public class SearchUseCase {
    private final Analytics analytics;
    private final CompositeDisposable running = new CompositeDisposable();

    @Inject
    public SearchUseCase(Analytics analytics) {
        this.analytics = analytics;
    }

    public void execute(SearchObserver observer, String query) {
        running.add(Completable.fromAction(() -> analytics.trackAction(query)).subscribeWith(observer));
    }

    public void dispose() {
        running.clear();
    }
}
