package usecase;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * One request at a time, run off the main thread and answered on it: a new one drops the one still
 * running; isIdle is false while one runs; cancel drops its answer.
 */
public abstract class SingleRequest {
    private Disposable running;
    private boolean busy;

    public boolean isIdle() {
        return !busy;
    }

    protected <T> void run(Single<T> request, DisposableSingleObserver<T> observer) {
        cancel();
        busy = true;
        running = request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> busy = false)
                .subscribeWith(observer);
    }

    protected void run(Completable request, DisposableCompletableObserver observer) {
        cancel();
        busy = true;
        running = request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> busy = false)
                .subscribeWith(observer);
    }

    public void cancel() {
        if (running != null) {
            running.dispose();
            running = null;
        }
        busy = false;
    }
}
