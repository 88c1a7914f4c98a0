// Stand-in for com.brightcove.player.view.BrightcoveVideoView (the Brightcove player SDK, which
// no registry serves): a plain VideoView that plays the Video added to it from its URL and
// reports playback errors as "error" events on its EventEmitter.
package com.brightcove.player.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.VideoView;

import com.brightcove.player.event.EventEmitter;
import com.brightcove.player.model.Video;

import java.util.HashMap;
import java.util.Map;

public class BrightcoveVideoView extends VideoView {

    private final EventEmitter eventEmitter = new EventEmitter();

    public BrightcoveVideoView(Context context) {
        this(context, null);
    }

    public BrightcoveVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnErrorListener((player, what, extra) -> {
            Map<String, Object> properties = new HashMap<>();
            properties.put("what", what);
            properties.put("extra", extra);
            eventEmitter.emit("error", properties);
            return true;
        });
    }

    public EventEmitter getEventEmitter() {
        return eventEmitter;
    }

    /** Makes the video the one this view plays. */
    public void add(Video video) {
        setVideoURI(Uri.parse(video.getUrl()));
    }

    public void clearOnCompletionListener() {
        setOnCompletionListener(null);
    }
}
