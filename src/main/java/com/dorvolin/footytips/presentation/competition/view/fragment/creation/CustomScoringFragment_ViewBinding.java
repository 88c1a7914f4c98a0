/*
 * Binds a CustomScoringFragment's sport title, season text, sport icon and options list to views
 * under the source root and sends clicks on the finished button to onFinishedClicked. It
 * implements Unbinder directly with no parent binding, so unbind releases only these views and one
 * listener.
 */
package com.dorvolin.footytips.presentation.competition.view.fragment.creation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvolin.footytips.R;

public class CustomScoringFragment_ViewBinding implements Unbinder {
  private CustomScoringFragment target;

  private View finishedButtonView;

  public CustomScoringFragment_ViewBinding(final CustomScoringFragment target, View source) {
    this.target = target;

    View view;
    target.sportTitle = Utils.findRequiredViewAsType(source, R.id.selected_sport, "field 'sportTitle'", TextView.class);
    target.seasonText = Utils.findRequiredViewAsType(source, R.id.selected_sport_subheading, "field 'seasonText'", TextView.class);
    target.sportIcon = Utils.findRequiredViewAsType(source, R.id.selected_sport_icon, "field 'sportIcon'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.options_list, "field 'recyclerView'", RecyclerView.class);
    // The finished button has no field on the fragment; only its view is kept so unbind can remove
    // its click listener.
    view = Utils.findRequiredView(source, R.id.btn_finished, "method 'onFinishedClicked'");
    finishedButtonView = view;
    // Debouncing drops a second tap before the first is handled, so submit is not requested twice
    // from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFinishedClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CustomScoringFragment target = this.target;
    // Calling unbind twice throws instead of touching a fragment this binding no longer holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sportTitle = null;
    target.seasonText = null;
    target.sportIcon = null;
    target.recyclerView = null;

    // Removing the listener stops the button from reaching the fragment after its fields are
    // cleared.
    finishedButtonView.setOnClickListener(null);
    finishedButtonView = null;
  }
}
