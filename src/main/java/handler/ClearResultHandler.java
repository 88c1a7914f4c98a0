package handler;

import dashboard.DashboardLeaguesCallback;
import io.reactivex.observers.DisposableCompletableObserver;

/** Once the last-tipped league is forgotten, blanks the home pager's title. */
public class ClearResultHandler extends DisposableCompletableObserver {
    private final DashboardLeaguesCallback callback;

    public ClearResultHandler(DashboardLeaguesCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onComplete() {
        callback.clearTitle();
    }

    @Override
    public void onError(Throwable e) {
    }
}
