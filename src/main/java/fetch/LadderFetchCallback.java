/*
 * Receives one ladder response from a single-result RxJava stream, converts it with the supplied
 * LadderFetcher and passes the resulting LadderState to the callback; an error reaches onError,
 * which does nothing with it.
 */
package fetch;

import com.dorvolin.footytips.data.competition.model.LadderResponse;

import callback.LadderCallback;
import fetcher.LadderFetcher;
import io.reactivex.observers.DisposableSingleObserver;

/**
 * Hands a page of a ladder to the view model. LadderRepository logs a failure.
 */
public class LadderFetchCallback extends DisposableSingleObserver<LadderResponse> {
    private final LadderCallback callback;
    private final LadderFetcher fetcher;

    public LadderFetchCallback(LadderCallback callback, LadderFetcher fetcher) {
        this.callback = callback;
        this.fetcher = fetcher;
    }

    @Override
    public void onSuccess(LadderResponse response) {
        callback.onLadderLoaded(fetcher.map(response));
    }

    @Override
    public void onError(Throwable e) {
    }
}
