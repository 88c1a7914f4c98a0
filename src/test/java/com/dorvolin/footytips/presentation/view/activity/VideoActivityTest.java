/*
 * Starts VideoActivity under Robolectric with and without a VideoItem extra. With a video, it
 * checks the toolbar and the player fragment's arguments, then recreates the activity to confirm
 * the fragment is restored rather than added a second time. Without one, it only checks that the
 * activity finishes.
 */
package com.dorvolin.footytips.presentation.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.dorvolin.footytips.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import u8.VideoFragment;
import videos.VideoItem;

/** The player screen: the video's title in the toolbar and the player for its id, or nothing to play. */
@RunWith(RobolectricTestRunner.class)
public class VideoActivityTest {

    @Test
    public void showsTheTitleAndPlaysTheVideo() {
        // Sets the system property keyed by this video's id to a local asset URL before the
        // activity starts.
        System.setProperty("brightcove.video.v42", "file:///android_asset/v42.mp4");
        VideoItem video = new VideoItem();
        video.id = "v42";
        video.title = "Round 3 highlights";
        video.league = "afl";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class)
                .putExtra(VideoActivity.VIDEO_MODEL_KEY, video);

        // setup runs create, start and resume. Idling the main looper afterwards lets posted work,
        // such as the fragment transaction, run.
        ActivityController<VideoActivity> controller = Robolectric.buildActivity(VideoActivity.class, intent).setup();
        VideoActivity activity = controller.get();
        ShadowLooper.idleMainLooper();

        assertEquals("Round 3 highlights", ((TextView) activity.findViewById(R.id.titleText)).getText().toString());
        VideoFragment fragment = (VideoFragment) activity.getSupportFragmentManager().findFragmentById(R.id.baseFrameLayout);
        assertNotNull(fragment);
        assertEquals("v42", fragment.requireArguments().getString(VideoFragment.ARG_VIDEO_ID));
        // The error text stays hidden when a video id is present.
        assertEquals(android.view.View.GONE, activity.findViewById(R.id.videoErrorText).getVisibility());

        // Made again from its saved state (as after the system let the process go), it keeps one player.
        controller.recreate();
        ShadowLooper.idleMainLooper();
        // There must be exactly one VideoFragment after recreation; a second one would mean the
        // player was added again on top of the restored one.
        assertEquals(1, controller.get().getSupportFragmentManager().getFragments().stream()
                .filter(VideoFragment.class::isInstance).count());
    }

    @Test
    public void closesWithoutAVideo() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class);
        VideoActivity activity = Robolectric.buildActivity(VideoActivity.class, intent).setup().get();
        // With no video extra, the activity is already finishing once setup returns.
        assertTrue(activity.isFinishing());
    }
}
