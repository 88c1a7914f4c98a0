package presenter;

import domain.PagingModel;
import videos.VideoItem;

/**
 * The video list's view model as its list and its loads see it: refresh, and take a page of
 * videos that arrived.
 */
public interface VideosPresenter {
    void onRefresh();

    void observeVideos(PagingModel<VideoItem> pagingModel);
}
