package usecase;

import com.dorvolin.footytips.data.net.FootytipsApi;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import subscriber.FiltersSubscriber;

/** The news filters (GET editorial/filters). Disposed (ready to start) until started; one request at a time. */
public class NewsFiltersUseCase {
    private final FootytipsApi api;
    private Disposable running;

    @Inject
    public NewsFiltersUseCase(FootytipsApi api) {
        this.api = api;
    }

    /** True when no request is running. */
    public boolean isDisposed() {
        return running == null || running.isDisposed();
    }

    public void start(FiltersSubscriber subscriber) {
        dispose();
        running = api.getEditorialFilters()
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> running = null)
                .subscribeWith(subscriber);
    }

    public void dispose() {
        if (running != null) {
            running.dispose();
        }
    }
}
