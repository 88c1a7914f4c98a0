/*
 * Sets VideosFragment's recyclerView from the inflated view and clears it on unbind.
 */
package com.dorvolin.footytips.presentation.video.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvolin.footytips.R;

/**
 * Binds VideosFragment's list (its @BindView). unbind() clears it and may run only once.
 */
public class VideosFragment_ViewBinding implements Unbinder {
  private VideosFragment target;

  public VideosFragment_ViewBinding(VideosFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // The field is cleared before the view so that any repeated unbind throws rather than touching
    // the fragment again.
    VideosFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
