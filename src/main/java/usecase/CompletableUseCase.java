package usecase;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * A request with no answer but done or failed: runs off the main thread and tells the observer on
 * it. dispose drops every outcome still on its way.
 */
public abstract class CompletableUseCase<P> {
    private final CompositeDisposable requests = new CompositeDisposable();

    protected abstract Completable build(P params);

    public void execute(DisposableCompletableObserver observer, P params) {
        requests.add(build(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer));
    }

    public void dispose() {
        requests.clear();
    }
}
