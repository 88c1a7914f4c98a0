/*
 * Binds the views of a VideosNavigationFragment from a root view. The constructor looks up each
 * required view by id, stores it in the fragment's fields, and attaches debounced click listeners
 * to the back and forward views that call the fragment's handlers. unbind reverses this by
 * clearing the fragment's fields and detaching the listeners, and it can succeed only once per
 * binding.
 */
package com.dorvolin.footytips.presentation.video.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvolin.footytips.R;

public class VideosNavigationFragment_ViewBinding implements Unbinder {
  private VideosNavigationFragment target;

  /**
   * Kept here so unbind can still detach the listener after the fragment's own field has been
   * nulled.
   */
  private View backView;

  private View forwardView;

  public VideosNavigationFragment_ViewBinding(final VideosNavigationFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.dashboardNavBackView, "field 'back' and method 'onBackClicked'");
    target.back = view;
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.dashboardNavForwardView, "field 'forward' and method 'onForwardClicked'");
    target.forward = view;
    forwardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForwardClicked();
      }
    });
    target.leagueTitle = Utils.findRequiredViewAsType(source, R.id.dashboardPageTitleView, "field 'leagueTitle'", TextView.class);
    target.seasonHeading = Utils.findRequiredViewAsType(source, R.id.dashboardPageSubtitleView, "field 'seasonHeading'", TextView.class);
    target.sportIconView = Utils.findRequiredViewAsType(source, R.id.sportIconView, "field 'sportIconView'", ImageView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pagerView, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    VideosNavigationFragment target = this.target;
    // A second call finds target already null and throws, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.forward = null;
    target.leagueTitle = null;
    target.seasonHeading = null;
    target.sportIconView = null;
    target.viewPager = null;

    // Removing the listeners drops the anonymous classes' hold on the fragment.
    backView.setOnClickListener(null);
    backView = null;
    forwardView.setOnClickListener(null);
    forwardView = null;
  }
}
