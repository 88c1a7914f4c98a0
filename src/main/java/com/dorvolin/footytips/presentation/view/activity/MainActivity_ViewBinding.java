/*
 * Binds MainActivity's view fields from a root view by resource id, wires three toolbar buttons to
 * activity methods and loads two typed arrays from resources. Every lookup is required, so binding
 * must happen after the activity's layout is in place. unbind clears the view fields and click
 * listeners and can run only once. The three clicked views are kept in fields so their listeners
 * can be detached later.
 */
package com.dorvolin.footytips.presentation.view.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvolin.footytips.R;
import com.dorvolin.footytips.presentation.view.widget.ToolbarProfileHome;
import com.dorvolin.footytips.presentation.view.widget.ToolbarProfileWidget;
import com.google.android.material.tabs.TabLayout;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View searchCompView;

  private View addCompView;

  private View profileHomeView;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's content
   * hierarchy can be found.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted field description if the id is missing or the
    // view has another type, so a layout change shows up as a crash at bind time and not as a null
    // field later.
    target.activityToolbar = Utils.findRequiredViewAsType(source, R.id.activityToolbar, "field 'activityToolbar'", Toolbar.class);
    target.toolbarTitleText = Utils.findRequiredViewAsType(source, R.id.toolbar_title_text, "field 'toolbarTitleText'", TextView.class);
    target.toolbarTitleLogo = Utils.findRequiredViewAsType(source, R.id.toolbar_title_logo, "field 'toolbarTitleLogo'", ImageView.class);
    // The view is found once, cast into the field, kept for unbind and given a debouncing listener
    // that drops rapid repeat clicks before calling the activity.
    view = Utils.findRequiredView(source, R.id.toolbarCompSearch, "field 'toolbarCompSearch' and method 'searchForCompClicked'");
    target.toolbarCompSearch = Utils.castView(view, R.id.toolbarCompSearch, "field 'toolbarCompSearch'", ImageButton.class);
    searchCompView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchForCompClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbarCompAdd, "field 'toolbarCompAdd' and method 'addCompetitionClicked'");
    target.toolbarCompAdd = Utils.castView(view, R.id.toolbarCompAdd, "field 'toolbarCompAdd'", ImageButton.class);
    addCompView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addCompetitionClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbarHomeProfileView, "field 'toolbarProfileHome' and method 'profileImageClicked'");
    target.toolbarProfileHome = Utils.castView(view, R.id.toolbarHomeProfileView, "field 'toolbarProfileHome'", ToolbarProfileHome.class);
    profileHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.profileImageClicked();
      }
    });
    target.toolbarProfileView = Utils.findRequiredViewAsType(source, R.id.toolbarProfileView, "field 'toolbarProfileView'", ToolbarProfileWidget.class);
    target.baseFrameLayout = Utils.findRequiredViewAsType(source, R.id.baseFrameLayout, "field 'baseFrameLayout'", FrameLayout.class);
    target.modalProgressBar = Utils.findRequiredViewAsType(source, R.id.modalProgressBar, "field 'modalProgressBar'", ProgressBar.class);
    target.navigationTray = Utils.findRequiredViewAsType(source, R.id.activityTabLayout, "field 'navigationTray'", TabLayout.class);
    // The arrays resolve against the source view's resources. The TypedArrays go to the activity,
    // and unbind does not clear them.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.navigationDrawables = res.obtainTypedArray(R.array.tabDrawables);
    target.navigationTitles = res.obtainTypedArray(R.array.tabTitles);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind finds no target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityToolbar = null;
    target.toolbarTitleText = null;
    target.toolbarTitleLogo = null;
    target.toolbarCompSearch = null;
    target.toolbarCompAdd = null;
    target.toolbarProfileHome = null;
    target.toolbarProfileView = null;
    target.baseFrameLayout = null;
    target.modalProgressBar = null;
    target.navigationTray = null;

    // Removing the listeners releases the anonymous classes that hold the activity.
    searchCompView.setOnClickListener(null);
    searchCompView = null;
    addCompView.setOnClickListener(null);
    addCompView = null;
    profileHomeView.setOnClickListener(null);
    profileHomeView = null;
  }
}
