/*
 * Shows a preview of one match as a dialog, for the event id passed to newInstance. It shares
 * TippingViewModel with its parent fragment. Each tipping state it emits is searched for this
 * match, which then fills the title, venue, date and stadium image, goes to MatchPreviewAdapter
 * with any existing tip, and is pushed into this fragment's own MatchPreviewViewModel. That view
 * model's preview data sends form streaks to the adapter. When the data has videos, the stadium
 * header switches to a play button backed by a Brightcove catalog and video view. Tip clicks from
 * the adapter close the dialog and are forwarded to the shared view model.
 */
package com.dorvolin.footytips.presentation.tipping.view.fragment;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindFloat;
import butterknife.BindView;

import com.brightcove.player.edge.Catalog;
import com.brightcove.player.edge.VideoListener;
import com.brightcove.player.event.Event;
import com.brightcove.player.model.Video;
import com.brightcove.player.view.BrightcoveExoPlayerVideoView;
import com.dorvolin.footytips.R;
import com.dorvolin.footytips.presentation.tipping.model.MatchPreviewViewModel;
import com.dorvolin.footytips.presentation.tipping.model.TippingViewModel;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import model.FormStreaks;
import g8.TipModel2;
import g8.TippingData;

import java.util.List;

import javax.inject.Inject;

import util.DateFormatter;

import databinding.MatchPreviewBinding;

import com.dorvolin.footytips.presentation.model.ErrorDisplayModel;
import league.League;
import z7.Match;
import z7.RemoveTipRequest;
import model.Stadium;

import ads.AdsManager;
import a8.NavigationManager;
import analytics.AnalyticsEvent;
import presenter.StakePresenter;
import adapter.MatchPreviewAdapter;
import videos.VideoItem;
import animation.ViewAnimatorListener;

/**
 * Acts as the StakePresenter for MatchPreviewAdapter, which receives this fragment in its
 * constructor and reports tip clicks back through onTeamClick and onTipChanged.
 */
public class MatchPreviewFragment extends Hilt_MatchPreviewFragment<MatchPreviewBinding> implements StakePresenter {
    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    @BindView(R.id.match_preview_title) TextView titleView;
    @BindView(R.id.stadium_text) TextView venueView;
    @BindView(R.id.date_text) TextView dateView;
    @BindView(R.id.stadium_image) ImageView imageView;
    @BindView(R.id.playVideoButton) ImageView playVideoButton;
    @BindView(R.id.match_preview_label) TextView matchPreviewLabel;

    @BindView(R.id.stadium_info) LinearLayout stadiumInfo;
    /**
     * Height-to-width ratio for the stadium image; onViewCreated multiplies the screen width by
     * it, so a 1080-pixel width with a ratio of 0.5 gives a 540-pixel height.
     */
    @BindFloat(R.dimen.match_preview_stadium_height_ratio) float imageHeightRatio;

    @Inject Picasso picasso;
    @Inject AdsManager adsManager;
    @Inject NavigationManager navigationManager;

    private BrightcoveExoPlayerVideoView videoView;
    /**
     * Created in onViewCreated and released in onDestroy; loadVideo requests nothing while it is
     * null.
     */
    private Catalog catalog = null;
    /**
     * The item most recently passed to loadVideo, which the full-screen listener registered in
     * onViewCreated hands to openFullScreen.
     */
    private VideoItem playingVideo;

    private MatchPreviewAdapter previewAdapter;

    private String leagueSlug;
    private String sportSlug;
    /**
     * -1 means no position; openFullScreen copies the value into the video only when it differs
     * from -1, and onDestroy sets it back.
     */
    private int position = -1;
    private int eventId;
    /**
     * Scoped to this fragment, so each preview dialog keeps its own preview state.
     */
    private MatchPreviewViewModel matchPreviewViewModel;
    /**
     * Scoped to the parent fragment in onCreate, so it is the parent's own instance and tip
     * changes forwarded here reach the parent.
     */
    private TippingViewModel tippingViewModel;

    /**
     * The event id travels in the arguments under "eventId" so it survives recreation; onCreate
     * reads it back with the same key.
     */
    public static MatchPreviewFragment newInstance(int eventId) {
        final MatchPreviewFragment fragment = new MatchPreviewFragment();
        final Bundle bundle = new Bundle(1);
        bundle.putInt("eventId", eventId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireParentFragment throws when this fragment has no parent, so it must be hosted
        // inside another fragment.
        tippingViewModel = new ViewModelProvider(requireParentFragment()).get(TippingViewModel.class);
        matchPreviewViewModel = new ViewModelProvider(this).get(MatchPreviewViewModel.class);

        eventId = getArguments().getInt("eventId");
        // LiveData delivers to this observer only once the fragment is started, which is after
        // onViewCreated has created previewAdapter.
        matchPreviewViewModel.getPreview().observe(this, this::onPreviewLoaded);

        // On first creation the slugs come from the league selected in the shared view model;
        // after recreation they come from the values onSaveInstanceState wrote, so analytics and
        // full-screen video keep the same league.
        if (savedInstanceState == null) {
            final League league = tippingViewModel.getSelectedLeague();
            leagueSlug = league.slug;
            sportSlug = league.sport.slug;
        } else {
            leagueSlug = savedInstanceState.getString("leagueSlug");
            sportSlug = savedInstanceState.getString("sportSlug");
        }
    }

    /**
     * Form streaks always reach the adapter; the header switches to video mode only when the data
     * reports videos.
     */
    private void onPreviewLoaded(FormStreaks previewData) {
        previewAdapter.setFormStreaks(previewData);
        if (previewData.hasVideos) {
            showVideos(previewData.videos);
        }
    }

    @Override
    public void onDestroy() {
        // The catalog and video view listeners are removed and playback stopped, so no player
        // callback reaches the fragment after it is destroyed.
        super.onDestroy();
        if (catalog != null) {
            catalog.removeListeners();
            catalog = null;
        }
        if (videoView != null) {
            videoView.clearOnCompletionListener();
            videoView.stopPlayback();
        }
        position = -1;
    }

    @Override
    public void onDestroyView() {
        // Detaching the adapter before the view is torn down lets the RecyclerView release its
        // item views while it still exists.
        recyclerView.setAdapter(null);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        analytics.track(new AnalyticsEvent("gamecentre", "pre", leagueSlug, sportSlug));
    }

    @Override public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the slugs are saved; the event id already lives in the arguments.
        outState.putString("leagueSlug", leagueSlug);
        outState.putString("sportSlug", sportSlug);
    }

    @Override
    protected MatchPreviewBinding createBinding(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return MatchPreviewBinding.inflate(inflater, container, attachToRoot);
    }

    @Override
    protected int getBackgroundColor() {
        return R.color.espn_background_white;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        videoView = view.findViewById(R.id.brightcoveVideoView);

        super.onViewCreated(view, savedInstanceState);
        String brightcoveAccountId = "YOUR_BRIGHTCOVE_ACCOUNT_ID";
        String brightcovePolicyKey = "YOUR_BRIGHTCOVE_POLICY_KEY";
        // The catalog is built on the video view's event emitter, the same emitter the error and
        // full-screen listeners below use.
        catalog = new Catalog(videoView.getEventEmitter(), brightcoveAccountId, brightcovePolicyKey);
        // Registered once per video view, so pressing play again does not add listeners.
        videoView.getEventEmitter().on("error", this::onVideoError);
        videoView.getEventEmitter().on("enterFullScreen", (event) -> onEnterFullScreen(playingVideo, event));

        // The stadium image spans the screen width with a fixed aspect ratio
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        // The layout params are changed in place; loadStadiumImage later reads this same width and
        // height for Picasso's resize.
        params.width = getResources().getDisplayMetrics().widthPixels;
        params.height = (int) (params.width * imageHeightRatio);

        // Delivery starts once the fragment is started, so previewAdapter below is already set
        // when onTippingStateChanged first runs.
        tippingViewModel.getTippingLiveData().observe(this, this::onTippingStateChanged);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        previewAdapter = new MatchPreviewAdapter(getContext(), this);
        recyclerView.setAdapter(previewAdapter);

        // The video view stays hidden until the play button is pressed.
        videoView.setVisibility(View.GONE);
    }

    private void onTippingStateChanged(TippingData tippingState) {
        final Match modelData = tippingState.findMatch(eventId);
        // A state that does not contain this match leaves the screen unchanged.
        if (modelData == null) {
            return;
        }

        // hasPreview and hasStats are nullable flags; null counts as false.
        recyclerView.setVisibility(modelData.hasPreview != null && modelData.hasPreview ? View.VISIBLE : View.GONE);
        matchPreviewViewModel.setMatch(tippingViewModel.getSelectedLeague(),
                tippingViewModel.getGameType().leagueId, tippingViewModel.getRound(), eventId, tippingState.hasWagering,
                modelData.hasStats != null && modelData.hasStats);

        final String homeTeam = modelData.homeTeam.name;
        final String awayTeam = modelData.awayTeam.name;
        final String title = getString(R.string.match_vs, homeTeam, awayTeam);
        final SpannableString matchString = new SpannableString(title);
        boldSpan(matchString, title, homeTeam);
        boldSpan(matchString, title, awayTeam);
        titleView.setText(matchString);

        String header = DateFormatter.formatDate(requireContext(), modelData.startTime);
        if (modelData.stadium != null) {
            header = String.format("%s | %s", header, modelData.stadium);
        }
        // A non-empty venue name wins; otherwise the formatted start time is shown, followed by "
        // | " and the stadium's string form when there is a stadium.
        venueView.setText((modelData.venueName == null || modelData.venueName.isEmpty()) ? header : modelData.venueName);
        dateView.setText(modelData.dateText);

        TipModel2 tip = null;
        // For game type 2 no existing tip is looked up and the adapter gets null; otherwise, if
        // several tips carry this match id, the last one wins.
        if (tippingViewModel.getGameType().type != 2) {
            for (TipModel2 tipModel : tippingState.tips) {
                if (tipModel.matchId == eventId) {
                    tip = tipModel;
                }
            }
        }
        previewAdapter.bindMatch(tippingViewModel.getSelectedLeague(), modelData,
                tippingViewModel.getGameType().type, tip, tippingState.pendingTip);
        // A null URL makes loadStadiumImage fall back to the stadium's own image or the default
        // drawable.
        loadStadiumImage(modelData.stadium, null);
        matchPreviewViewModel.submitTip(tippingState.pendingTip != null);
    }

    /**
     * Bolds the first occurrence of term; for a title "Cats vs Dogs" and term "Dogs", start is 8
     * and end is 12. text must hold the same characters as string, since indices found in one are
     * applied to the other.
     */
    private void boldSpan(SpannableString string, String text, String term) {
        int start = text.indexOf(term);
        int end = start + term.length();
        string.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private void loadStadiumImage(Stadium stadium, String imageUrl) {
        // An explicit URL takes precedence; without one the stadium must pass hasStadiumImage, or
        // the default drawable is shown and Picasso is never called.
        if ((imageUrl == null || imageUrl.isEmpty()) && !hasStadiumImage(stadium)) {
            imageView.setImageResource(R.drawable.stadium_default);
            return;
        }
        final ViewGroup.LayoutParams params = imageView.getLayoutParams();
        final Callback callback = new Callback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(Exception e) {
                // Picasso shows the error drawable, which fades in only while the fragment is
                // resumed.
                if (isResumed()) {
                    fadeInImage();
                }
            }
        };
        picasso.load(imageUrl == null ? stadium.imageUrl : imageUrl).error(R.drawable.stadium_default)
                .resize(params.width, params.height).into(imageView, callback);
    }

    /**
     * A stadium counts as having an image only with a non-empty URL and a non-zero id.
     */
    private static boolean hasStadiumImage(Stadium stadium) {
        if (stadium == null) {
            return false;
        }
        final String url = stadium.imageUrl;
        return url != null && !url.isEmpty() && stadium.id != 0;
    }

    /**
     * Only the first video is used. With a non-empty list the play button replaces the stadium
     * info and preview label, the image switches to the video's thumbnail, and the button is bound
     * to that video.
     */
    public void showVideos(List<VideoItem> videos) {
        final boolean hasVideo = !videos.isEmpty();
        setVideoVisible(false);
        playVideoButton.setVisibility(hasVideo ? View.VISIBLE : View.GONE);
        stadiumInfo.setVisibility(hasVideo ? View.GONE : View.VISIBLE);
        matchPreviewLabel.setVisibility(hasVideo ? View.GONE : View.VISIBLE);
        if (videos.isEmpty() || videos.get(0) == null) {
            return;
        }
        final VideoItem video = videos.get(0);
        loadStadiumImage(null, video.imageUrl);
        playVideoButton.setOnClickListener(v -> onPlayVideoClicked(video, v));
    }

    private void onPlayVideoClicked(VideoItem videoItem, View v) {
        // Nothing happens when the layout had no video view; otherwise the image gives way to the
        // video view and loading starts.
        if (videoView != null) {
            setVideoVisible(true);
            playVideoButton.setVisibility(View.GONE);
            loadVideo(videoItem.id, videoItem);
        }
    }

    /**
     * Playback starts only once the catalog returns the video.
     */
    private void loadVideo(String videoId, VideoItem videoItem) {
        if (catalog != null) {
            catalog.findVideoByID(videoId, new VideoListener() {
                @Override
                public void onVideo(Video video) {
                    videoView.add(video);
                    videoView.start();
                }
            });
        }
        // Recorded even before the catalog answers, so a full-screen request during loading
        // already has its item.
        playingVideo = videoItem;
    }

    /**
     * The stadium image and the video view are never visible together.
     */
    private void setVideoVisible(boolean visible) {
        imageView.setVisibility(visible ? View.GONE : View.VISIBLE);
        videoView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * The header returns to the image with the play button before the error message appears.
     */
    private void onVideoError(Event event) {
        resetVideo();
        showPlaybackError();
    }

    private void onEnterFullScreen(VideoItem videoItem, Event event) {
        openFullScreen(videoItem);
    }

    private void fadeInImage() {
        // imageView is null once the bindings are cleared, which this guard covers.
        if (imageView == null) {
            return;
        }
        final ObjectAnimator imageFadeIn = ObjectAnimator.ofFloat(imageView, View.ALPHA, 0f, 1f);
        imageFadeIn.setDuration(150);
        imageFadeIn.addListener(new ViewAnimatorListener() {
            @Override
            public void onViewAnimationEnd(Animator animation, View view) {
                // Alpha is forced to 1 at the end, so the image is fully opaque even if the
                // animation stops early.
                super.onViewAnimationComplete(animation, view);
                view.setAlpha(1);
            }
        });
        imageFadeIn.start();
    }

    public void showPlaybackError() {
        final ErrorDisplayModel errorDisplayModel = new ErrorDisplayModel(getString(R.string.error_playing_video), 0);
        showError(errorDisplayModel);
    }

    /**
     * The passed item is changed in place: it gets the current sport and league slugs and the
     * full-screen flag before the navigation manager opens it.
     */
    public void openFullScreen(VideoItem videoItem) {
        videoItem.sport = sportSlug;
        videoItem.league = leagueSlug;
        videoItem.fullScreen = true;
        if (position != -1) {
            videoItem.position = position;
        }
        navigationManager.open(getActivity(), videoItem);
    }

    @Override
    public void onTeamClick(TipModel2 tip, RemoveTipRequest removeTipRequest) {
        dismiss();
        tippingViewModel.onTeamClick(tip, removeTipRequest);
    }

    @Override
    public void onTipChanged(TipModel2 tip, RemoveTipRequest removeTipRequest) {
        dismiss();
        tippingViewModel.onTipChanged(tip, removeTipRequest);
    }

    @Override
    public int getTheme() {
        return R.style.AppThemeLight_FadeIn;
    }

    /**
     * Reverses onPlayVideoClicked: the button and image show again and the video view is hidden.
     */
    public void resetVideo() {
        playVideoButton.setVisibility(View.VISIBLE);
        setVideoVisible(false);
    }
}
