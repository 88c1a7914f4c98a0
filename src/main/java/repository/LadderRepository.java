package repository;

import com.dorvolin.footytips.data.net.FootytipsApi;

import javax.inject.Inject;

import fetch.LadderFetchCallback;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import ladder.LadderRequest;
import logging.Logger;

/**
 * Pages of a competition ladder from the server, one load at a time.
 */
public class LadderRepository {
    private final FootytipsApi api;
    private final Logger logger;
    private Disposable running;

    @Inject
    public LadderRepository(FootytipsApi api, Logger logger) {
        this.api = api;
        this.logger = logger;
    }

    /** A load is running. */
    public boolean isLoading() {
        return running != null;
    }

    /** Starts loading the page; a load still running is dropped first. */
    public void fetch(LadderFetchCallback callback, LadderRequest request) {
        cancel();
        running = api.getLadder(request.ladder.competitionId, request.ladder.ladderId,
                        request.sortByRound ? "round" : "total", request.whoTippedWhat, request.cursor, request.limit)
                .doOnError(e -> logger.logError(e, "LadderRepository", "ladder request failed"))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> running = null)
                .subscribeWith(callback);
    }

    public void cancel() {
        if (running != null) {
            running.dispose();
            running = null;
        }
    }
}
