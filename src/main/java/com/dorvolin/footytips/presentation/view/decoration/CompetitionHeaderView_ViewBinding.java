/*
 * Looks up the two header views by id in a source view and stores them in a
 * CompetitionHeaderView's fields, then clears them again on unbind. The one-argument constructor
 * treats the header view as its own source.
 */
package com.dorvolin.footytips.presentation.view.decoration;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvolin.footytips.R;

public class CompetitionHeaderView_ViewBinding implements Unbinder {
  private CompetitionHeaderView target;

  public CompetitionHeaderView_ViewBinding(CompetitionHeaderView target) {
    this(target, target);
  }

  public CompetitionHeaderView_ViewBinding(CompetitionHeaderView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view is not a TextView, and the
    // quoted description names the field in that error.
    target.logo = Utils.findRequiredViewAsType(source, R.id.compLogoView, "field 'logo'", TextView.class);
    target.compName = Utils.findRequiredViewAsType(source, R.id.competition_text, "field 'compName'", TextView.class);
  }

  @Override
  public void unbind() {
    CompetitionHeaderView target = this.target;
    // A second unbind throws, because the first unbind nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logo = null;
    target.compName = null;
  }
}
