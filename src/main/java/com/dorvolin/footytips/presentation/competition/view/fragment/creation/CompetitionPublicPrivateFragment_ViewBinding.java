/*
 * Binds a CompetitionPublicPrivateFragment's heading and name circle to views under the source
 * root and sends clicks on the private and public buttons to onPrivateCompClick and
 * onPublicCompClick. The parent binding is created first and released last. unbind clears the two
 * text fields on the fragment, removes both click listeners and forbids a second call.
 */
package com.dorvolin.footytips.presentation.competition.view.fragment.creation;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvolin.footytips.R;

public class CompetitionPublicPrivateFragment_ViewBinding extends BaseCreateCompetitionPagerFragment_ViewBinding {
  private CompetitionPublicPrivateFragment target;

  private View privateButtonView;

  private View publicButtonView;

  public CompetitionPublicPrivateFragment_ViewBinding(final CompetitionPublicPrivateFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.heading = Utils.findRequiredViewAsType(source, R.id.competition_public_private_heading, "field 'heading'", TextView.class);
    target.nameCircle = Utils.findRequiredViewAsType(source, R.id.competition_name_circle, "field 'nameCircle'", TextView.class);
    // The two buttons have no field on the fragment, so only the view reference is kept here for
    // unbind to detach its listener.
    view = Utils.findRequiredView(source, R.id.competition_button_private, "method 'onPrivateCompClick'");
    privateButtonView = view;
    // Debouncing drops a second tap that arrives before the first click is handled, so the pager
    // is not moved twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPrivateCompClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.competition_button_public, "method 'onPublicCompClick'");
    publicButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPublicCompClick();
      }
    });
  }

  @Override
  public void unbind() {
    CompetitionPublicPrivateFragment target = this.target;
    // Throwing on a second call keeps unbind from running against a fragment it no longer owns.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.heading = null;
    target.nameCircle = null;

    // Both click listeners are removed so the buttons stop referencing the released fragment.
    privateButtonView.setOnClickListener(null);
    privateButtonView = null;
    publicButtonView.setOnClickListener(null);
    publicButtonView = null;

    // The base binding is released after this class's views, the reverse of the constructor's
    // order.
    super.unbind();
  }
}
