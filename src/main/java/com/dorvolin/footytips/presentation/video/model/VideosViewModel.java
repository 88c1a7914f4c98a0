/*
 * Keeps one paged list of videos for a chosen competition and season and feeds it to the screen.
 * fetchVideos stores both ids, resets the list and starts a load. onRefresh and loadNextPage start
 * a load only when the repository reports it is idle. Each load passes the repository a callback
 * and a request for the page that the list's current state holds. Results return through
 * observeVideos, which updates the same MutableResults object that fetchVideos handed out, and
 * onCleared disposes the repository.
 */
package com.dorvolin.footytips.presentation.video.model;

import dagger.hilt.android.lifecycle.HiltViewModel;

import usecase.VideoRepository;

import base.AppViewModel;

import javax.inject.Inject;

import source.VideoSource;

import videos.VideoItem;
import videos.VideoRequest;

import callback.VideoFetchCallback;

import presenter.VideosPresenter;

import util.StringUtils;

import domain.MutableResults;
import domain.PagingModel;

@HiltViewModel
public class VideosViewModel extends AppViewModel implements VideosPresenter {

    private final VideoRepository repository;

    private final VideoSource videoSource;

    /**
     * Created once and reset rather than replaced, so every fetchVideos call returns the same
     * object to observe.
     */
    private final MutableResults<VideoItem> videoLiveData = new MutableResults<>();

    private String seasonId;

    private String competitionId;

    @Inject
    public VideosViewModel(VideoRepository videoRepository, VideoSource source) {
        this.repository = videoRepository;
        this.videoSource = source;
    }

    @Override
    protected void onCleared() {
        repository.dispose();
    }

    public String getSeasonLabel() {
        return StringUtils.orEmpty(seasonId);
    }

    @Override
    public void onRefresh() {
        if (repository.isIdle()) {
            loadVideos();
        }
    }

    public MutableResults<VideoItem> fetchVideos(String compId, String seasId) {
        this.competitionId = compId;
        this.seasonId = seasId;

        // reset paging
        videoLiveData.reset();

        loadVideos();

        return videoLiveData;
    }

    /** Asks for the page after those held, unless one is on its way. */
    @Override
    public void loadNextPage() {
        if (repository.isIdle()) {
            loadVideos();
        }
    }

    @Override
    public void observeVideos(PagingModel<VideoItem> pagingModel) {
        videoLiveData.update(pagingModel);
    }

    private void loadVideos() {
        // Nothing is requested until both ids are non-empty, so a refresh or next-page call before
        // fetchVideos does nothing.
        if (!StringUtils.isEmpty(competitionId) && !StringUtils.isEmpty(seasonId)) {
            VideoFetchCallback callback = new VideoFetchCallback(this, videoSource);
            // The page number is read from the current paging state on each call, and the page
            // size is fixed at 10.
            VideoRequest request = new VideoRequest(videoLiveData.getCurrent().page, 10, competitionId, seasonId);
            repository.execute(callback, request);
        }
    }
}
