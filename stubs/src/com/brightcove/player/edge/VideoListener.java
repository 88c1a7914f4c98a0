// Stand-in for com.brightcove.player.edge.VideoListener (the Brightcove player SDK, not served):
// the answer to Catalog.findVideoByID, a video or an error message.
package com.brightcove.player.edge;

import android.util.Log;

import com.brightcove.player.model.Video;

public abstract class VideoListener {

    public abstract void onVideo(Video video);

    /** The catalog had no video for the id; logged unless overridden. */
    public void onError(String error) {
        Log.w("VideoListener", error);
    }
}
