/*
 * A fragment whose arguments come from newInstance. In onViewCreated it builds a Brightcove
 * Catalog on the player's event emitter, using the account id and policy key from string
 * resources, and looks up the video id argument. The lookup's two callbacks switch between playing
 * the video and showing the unavailable message. onPause pauses the player. onDestroyView detaches
 * the catalog's listeners, stops playback and drops the view references before the view goes.
 */
package u8;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brightcove.player.edge.Catalog;
import com.brightcove.player.edge.VideoListener;
import com.brightcove.player.model.Video;
import com.brightcove.player.view.BrightcoveVideoView;
import com.dorvolin.footytips.R;

/**
 * Plays one video full size (VideoActivity's content): looks the video id up in the player's
 * catalog and starts it; a failed lookup shows the error text instead. The league, sport, round
 * and status the video belongs to travel with it in the arguments.
 */
public class VideoFragment extends Fragment {
    public static final String ARG_VIDEO_ID = "videoId";
    public static final String ARG_LEAGUE = "league";
    public static final String ARG_SPORT = "sport";
    public static final String ARG_ROUND = "round";
    public static final String ARG_STATUS = "status";

    private BrightcoveVideoView videoView;
    private TextView errorView;
    private Catalog catalog;

    /**
     * Only the video id argument is read in this class; the other four are put in the bundle but
     * not read here.
     */
    public static VideoFragment newInstance(String videoId, String league, String sport, int round, int status) {
        Bundle args = new Bundle();
        args.putString(ARG_VIDEO_ID, videoId);
        args.putString(ARG_LEAGUE, league);
        args.putString(ARG_SPORT, sport);
        args.putInt(ARG_ROUND, round);
        args.putInt(ARG_STATUS, status);
        VideoFragment fragment = new VideoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_video, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        videoView = view.findViewById(R.id.videoPlayerView);
        errorView = view.findViewById(R.id.videoErrorText);
        // A catalog is built for each view, so a recreated view runs a fresh lookup.
        catalog = new Catalog(videoView.getEventEmitter(), getString(R.string.brightcove_account_id),
                getString(R.string.brightcove_policy_key));
        // requireArguments throws if the fragment was created without arguments, for example by
        // the default constructor rather than newInstance.
        catalog.findVideoByID(requireArguments().getString(ARG_VIDEO_ID), new VideoListener() {
            @Override
            public void onVideo(Video video) {
                // The error text is hidden on success, so a view that earlier showed it is
                // cleared.
                errorView.setVisibility(View.GONE);
                videoView.add(video);
                videoView.start();
            }

            @Override
            public void onError(String error) {
                errorView.setText(getString(R.string.video_unavailable));
                errorView.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // videoView is set only between onViewCreated and onDestroyView; onPause runs within that
        // span.
        videoView.pause();
    }

    @Override
    public void onDestroyView() {
        // Teardown runs before super.onDestroyView, and the fields are nulled so the fragment
        // keeps no destroyed views.
        catalog.removeListeners();
        videoView.stopPlayback();
        videoView = null;
        errorView = null;
        super.onDestroyView();
    }
}
