// Stand-in for com.brightcove.player.view.BrightcoveExoPlayerVideoView (the Brightcove player
// SDK, not served): the same plain player view as BrightcoveVideoView here.
package com.brightcove.player.view;

import android.content.Context;
import android.util.AttributeSet;

public class BrightcoveExoPlayerVideoView extends BrightcoveVideoView {

    public BrightcoveExoPlayerVideoView(Context context) {
        super(context);
    }

    public BrightcoveExoPlayerVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
