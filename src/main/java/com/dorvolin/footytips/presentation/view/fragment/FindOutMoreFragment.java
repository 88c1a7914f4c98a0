/*
 * Plays an informational video and then moves the user on. When the view is created, a Catalog is
 * built on the video view's event emitter and the ConfigUseCase is asked for config. setConfig
 * takes the info video id from the AppConfig and looks that video up in the catalog. When the
 * video comes back, the view shows it and starts it, and when playback completes deepLinkNavigator
 * opens the next screen. Pausing the fragment pauses playback; destroying the view cancels the
 * request, drops the catalog and detaches the player.
 */
package com.dorvolin.footytips.presentation.view.fragment;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import config.AppConfig;

import com.brightcove.player.edge.Catalog;
import com.brightcove.player.edge.VideoListener;
import com.brightcove.player.event.EventEmitter;
import com.brightcove.player.model.Video;
import com.brightcove.player.view.BrightcoveVideoView;
import com.dorvolin.footytips.R;

import javax.inject.Inject;

import listener.ConfigurableView;
import callback.FragmentViewListener;
import usecase.ConfigUseCase;
import databinding.FindOutMoreBinding;

public class FindOutMoreFragment extends Hilt_FindOutMoreFragment<FindOutMoreBinding> implements ConfigurableView {

    /**
     * Set by FindOutMoreFragment_ViewBinding and nulled by its unbind, which is why onVideo checks
     * it before use.
     */
    @BindView(R.id.brightcove_video_view) BrightcoveVideoView brightcoveVideoView;
    /**
     * Non-null only between onViewCreated and onDestroyView.
     */
    private Catalog catalog;

    public static FindOutMoreFragment newInstance() {
        return new FindOutMoreFragment();
    }

    @Inject ConfigUseCase presenter;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventEmitter eventEmitter = brightcoveVideoView.getEventEmitter();
        // The catalog reports through the view's event emitter, so it can only be built once the
        // view is bound. playInfoVideo uses it, so setConfig must come after this line and
        // before onDestroyView clears it.
        catalog = new Catalog(eventEmitter, "YOUR_ACCOUNT_ID", "YOUR_POLICY_KEY");
        presenter.request(new FragmentViewListener(this));
    }

    @Override
    protected String getTitle() {
        return "";
    }

    @Override
    protected boolean isPagerMode() {
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops playback while the fragment is not in the foreground. This class has no onResume
        // that restarts it.
        brightcoveVideoView.pause();
    }

    @Override
    protected FindOutMoreBinding createBinding(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return FindOutMoreBinding.inflate(inflater, container, attachToRoot);
    }

    @Override public void onDestroyView() {
        // The request is cancelled before the catalog is dropped, because setConfig reaches
        // catalog through playInfoVideo.
        presenter.cancel();
        catalog = null;
        // The completion listener is cleared before playback stops, so no completion callback can
        // navigate after this point.
        brightcoveVideoView.clearOnCompletionListener();
        brightcoveVideoView.stopPlayback();
        // The player is taken out of its parent so it is not left attached to the old layout once
        // the fragment's view is gone.
        ViewGroup parentViewGroup = (ViewGroup) brightcoveVideoView.getParent();
        if (parentViewGroup != null) {
            parentViewGroup.removeView(brightcoveVideoView);
        }
        super.onDestroyView();
    }

    @Override
    public void setConfig(AppConfig config) {
        // The id is passed on without a check. What a null or unknown id does is decided by
        // Catalog.findVideoByID.
        String id = config.getInfoVideoId();
        playInfoVideo(id);
    }

    private void playInfoVideo(String id) {
        VideoListener listener = new VideoListener() {
            // The MediaPlayer argument is ignored; completion always leads to openNextScreen.
            private void handleCompletion(MediaPlayer mediaPlayer) {
                deepLinkNavigator.openNextScreen();
            }

            @Override public void onVideo(Video video) {
                Log.v("FindOutMoreFragment", "onVideo: video = " + video);
                // The lookup can finish after the view has been unbound. A null view means the
                // result is dropped without playing.
                if (brightcoveVideoView != null) {
                    brightcoveVideoView.add(video);
                    brightcoveVideoView.setVisibility(View.VISIBLE);
                    brightcoveVideoView.start();
                    // The completion listener is attached only once a video has been loaded and
                    // started.
                    brightcoveVideoView.setOnCompletionListener(mediaPlayer -> handleCompletion(mediaPlayer));
                }
            }
        };
        catalog.findVideoByID(id, listener);
    }
}
