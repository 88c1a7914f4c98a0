package usecase;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * A request that answers once: runs off the main thread and answers the observer on it. dispose
 * drops every answer still on its way.
 */
public abstract class SingleUseCase<T, P> {
    private final CompositeDisposable requests = new CompositeDisposable();

    protected abstract Single<T> build(P params);

    public void execute(DisposableSingleObserver<T> observer, P params) {
        requests.add(build(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer));
    }

    public void dispose() {
        requests.clear();
    }
}
