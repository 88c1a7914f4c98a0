package usecase;

import com.dorvolin.footytips.data.net.FootytipsApi;

import javax.inject.Inject;

import callback.VideoFetchCallback;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import logging.Logger;
import videos.VideoRequest;

/**
 * Pages of a competition's videos from the server, one load at a time.
 */
public class VideoRepository {
    private final FootytipsApi api;
    private final Logger logger;
    private Disposable running;

    @Inject
    public VideoRepository(FootytipsApi api, Logger logger) {
        this.api = api;
        this.logger = logger;
    }

    /** No load is running. */
    public boolean isIdle() {
        return running == null;
    }

    /** Starts loading the page; a load still running is dropped first. */
    public void execute(VideoFetchCallback callback, VideoRequest request) {
        dispose();
        running = api.getVideos(request.competitionId, request.seasonId, request.page, request.limit)
                .doOnError(e -> logger.logError(e, "VideoRepository", "videos request failed"))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> running = null)
                .subscribeWith(callback);
    }

    public void dispose() {
        if (running != null) {
            running.dispose();
            running = null;
        }
    }
}
