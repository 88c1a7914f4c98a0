/*
 * Binds ScoringOptionsFragment's heading and list fields and the save button's click handler to
 * views under a source view; unbind reverses it.
 */
package com.dorvolin.footytips.presentation.competition.view.fragment.creation;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvolin.footytips.R;

public class ScoringOptionsFragment_ViewBinding implements Unbinder {
  private ScoringOptionsFragment target;

  /**
   * Kept only so unbind can remove the save button's listener.
   */
  private View view7f0a00c3;

  @UiThread
  public ScoringOptionsFragment_ViewBinding(final ScoringOptionsFragment target, View source) {
    this.target = target;

    View view;
    target.heading = Utils.findRequiredViewAsType(source, R.id.scoring_heading, "field 'heading'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.scoring_list, "field 'recyclerView'", RecyclerView.class);
    // The save button is not stored on the fragment; it is needed here only for the click
    // listener.
    view = Utils.findRequiredView(source, R.id.button_save, "method 'onSaveClicked'");
    view7f0a00c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScoringOptionsFragment target = this.target;
    // Calling unbind twice throws, since target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.heading = null;
    target.recyclerView = null;

    // Removing the listener keeps a click from calling onSaveClicked after unbind.
    view7f0a00c3.setOnClickListener(null);
    view7f0a00c3 = null;
  }
}
