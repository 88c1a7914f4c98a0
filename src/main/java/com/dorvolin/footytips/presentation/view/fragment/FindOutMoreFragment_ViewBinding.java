/*
 * Binds and unbinds the single video view of a FindOutMoreFragment. The constructor looks up the
 * required BrightcoveVideoView in source and stores it on the fragment. unbind nulls that field,
 * and it throws if called a second time.
 */
package com.dorvolin.footytips.presentation.view.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brightcove.player.view.BrightcoveVideoView;
import com.dorvolin.footytips.R;

public class FindOutMoreFragment_ViewBinding implements Unbinder {
  private FindOutMoreFragment target;

  public FindOutMoreFragment_ViewBinding(FindOutMoreFragment target, View source) {
    this.target = target;

    target.brightcoveVideoView = Utils.findRequiredViewAsType(source, R.id.brightcove_video_view, "field 'brightcoveVideoView'", BrightcoveVideoView.class);
  }

  @Override
  public void unbind() {
    FindOutMoreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.brightcoveVideoView = null;
  }
}
