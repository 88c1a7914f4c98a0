package usecase;

import com.dorvolin.footytips.data.competition.model.SuggestedUsersPagingModel;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;
import suggestion.SuggestionsRequest;

/**
 * Loads a page of friend suggestions off the main thread; the answer arrives on the main thread.
 * One request at a time: a new one drops the answer of the one before.
 */
public class SuggestionsRepository {
    private final SuggestionsApi api;
    private Disposable running;
    private boolean busy;

    @Inject
    public SuggestionsRepository(SuggestionsApi api) {
        this.api = api;
    }

    public void execute(DisposableSingleObserver<SuggestedUsersPagingModel> observer, SuggestionsRequest request) {
        dispose();
        busy = true;
        running = api.getSuggestions(request.competitionId, request.query, request.offset, request.limit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> busy = false)
                .subscribeWith(observer);
    }

    /** True when no request is running: none started, it answered, failed or was dropped. */
    public boolean isDisposed() {
        return !busy;
    }

    public void dispose() {
        if (running != null) {
            running.dispose();
            running = null;
        }
    }
}
