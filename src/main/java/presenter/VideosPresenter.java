package presenter;

import domain.PagingModel;
import mvp.Presenter;
import videos.VideoItem;

/**
 * The video list's view model as its list and its loads see it: refresh, the next page (the
 * list's loading row came into view), and take a page of videos that arrived.
 */
public interface VideosPresenter extends Presenter {
    void onRefresh();

    void observeVideos(PagingModel<VideoItem> pagingModel);
}
