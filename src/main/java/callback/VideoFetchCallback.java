package callback;

import com.dorvolin.footytips.data.competition.model.PagingVideosModel;

import domain.PagingModel;
import io.reactivex.observers.DisposableSingleObserver;
import presenter.VideosPresenter;
import source.VideoSource;
import videos.VideoItem;

/**
 * Hands a page of videos to the presenter as list items. There are more pages while the results
 * so far (offset + count) fall short of the total. A failed load ends the paging with no new
 * items; VideoRepository logs it.
 */
public class VideoFetchCallback extends DisposableSingleObserver<PagingVideosModel> {
    private final VideosPresenter presenter;
    private final VideoSource source;

    public VideoFetchCallback(VideosPresenter presenter, VideoSource source) {
        this.presenter = presenter;
        this.source = source;
    }

    @Override
    public void onSuccess(PagingVideosModel response) {
        boolean hasMore = response.getResultsOffset() + response.getResultsCount() < response.getResultsTotal();
        PagingModel<VideoItem> page = new PagingModel<>(hasMore);
        page.items.addAll(source.map(response.getVideos()));
        presenter.observeVideos(page);
    }

    @Override
    public void onError(Throwable e) {
        presenter.observeVideos(new PagingModel<>(false));
    }
}
