package search;

import io.reactivex.observers.DisposableCompletableObserver;

/** Waits for a tracked search (an article opened from the dashboard); nothing follows it. */
public class SearchObserver extends DisposableCompletableObserver {
    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
    }
}
