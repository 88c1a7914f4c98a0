// Stand-in for com.brightcove.player.edge.Catalog (the Brightcove player SDK, which no registry
// serves). The video catalog service can't be reached, so a video's URL comes from the Java
// system property `brightcove.video.<id>`. With no URL for the id, the listener's onError gets a
// message and the emitter an "error" event. Answers are posted to the main thread, so listeners
// registered on the emitter right after the call hear them; removeListeners drops pending ones.
package com.brightcove.player.edge;

import android.os.Handler;
import android.os.Looper;

import com.brightcove.player.event.EventEmitter;
import com.brightcove.player.model.Video;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class Catalog {

    private final EventEmitter eventEmitter;
    private final String accountId;
    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private final Set<VideoListener> pending = new HashSet<>();

    public Catalog(EventEmitter eventEmitter, String accountId, String policyKey) {
        this.eventEmitter = eventEmitter;
        this.accountId = accountId;
    }

    public void findVideoByID(String videoId, VideoListener listener) {
        pending.add(listener);
        String url = videoId == null ? null : System.getProperty("brightcove.video." + videoId);
        mainThread.post(() -> {
            if (!pending.remove(listener)) {
                return;
            }
            if (url == null || url.trim().isEmpty()) {
                String message = "No video " + videoId + " in the catalog of account " + accountId;
                listener.onError(message);
                eventEmitter.emit("error", Collections.singletonMap("errorMessage", message));
            } else {
                listener.onVideo(new Video(videoId, url.trim()));
            }
        });
    }

    /** Forgets the listeners of lookups that have not answered yet. */
    public void removeListeners() {
        pending.clear();
    }
}
