/*
 * Binds PickGamesFragment's annotated view fields and the next-button click handler to views found
 * under a source view, and clears them again in unbind.
 */
package com.dorvolin.footytips.presentation.competition.view.fragment.creation;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvolin.footytips.R;

public class PickGamesFragment_ViewBinding implements Unbinder {
  private PickGamesFragment target;

  /**
   * Holds the next button so unbind can remove its click listener.
   */
  private View view7f0a00be;

  @UiThread
  public PickGamesFragment_ViewBinding(final PickGamesFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the view is missing or of the wrong type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.pick_games_list, "field 'recyclerView'", RecyclerView.class);
    target.sportTitle = Utils.findRequiredViewAsType(source, R.id.selected_sport, "field 'sportTitle'", TextView.class);
    target.seasonText = Utils.findRequiredViewAsType(source, R.id.selected_sport_subheading, "field 'seasonText'", TextView.class);
    target.sportIcon = Utils.findRequiredViewAsType(source, R.id.selected_sport_icon, "field 'sportIcon'", ImageView.class);
    // Looked up as a plain View first so the same view serves both the field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.buttonNext, "field 'nextButton' and method 'onNextButtonClicked'");
    target.nextButton = Utils.castView(view, R.id.buttonNext, "field 'nextButton'", Button.class);
    view7f0a00be = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach onNextButtonClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextButtonClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PickGamesFragment target = this.target;
    // A second unbind fails with IllegalStateException because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the fragment from holding views after unbind.
    target.recyclerView = null;
    target.sportTitle = null;
    target.seasonText = null;
    target.sportIcon = null;
    target.nextButton = null;

    view7f0a00be.setOnClickListener(null);
    view7f0a00be = null;
  }
}
