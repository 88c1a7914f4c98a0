/*
 * Routes taps on three views of the competition screen to CompetitionFragment methods: the add
 * image to onYesClicked, the join button to joinCompetition and the invite button to addFriends.
 * Each view is kept in a field so that unbind can clear its listener. unbind does this once, and a
 * second call throws.
 */
package com.dorvolin.footytips.presentation.competition.view.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvolin.footytips.R;

public final class CompetitionFragment_ViewBinding implements Unbinder {
  private CompetitionFragment target;

  private View compAddImageView;

  private View joinButtonView;

  private View inviteButtonView;

  public CompetitionFragment_ViewBinding(final CompetitionFragment target, View source) {
    this.target = target;

    // One local view variable is reused for every lookup, while the field copies keep each view
    // reachable for unbind.
    View view;
    view = Utils.findRequiredView(source, R.id.compAddImage, "method 'onYesClicked'");
    compAddImageView = view;
    // Each button uses a debounced listener to drop quick repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onYesClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.joinButton, "method 'joinCompetition'");
    joinButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.joinCompetition();
      }
    });
    view = Utils.findRequiredView(source, R.id.inviteButton, "method 'addFriends'");
    inviteButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addFriends();
      }
    });
  }

  @Override
  public void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing the listeners matters because each anonymous listener refers to target, and would
    // otherwise keep the fragment reachable from its view after unbind.
    compAddImageView.setOnClickListener(null);
    compAddImageView = null;
    joinButtonView.setOnClickListener(null);
    joinButtonView = null;
    inviteButtonView.setOnClickListener(null);
    inviteButtonView = null;
  }
}
