/*
 * Finds the label, the radio button and both spinners in the scoring option row and assigns them
 * to a ScoringOptionViewHolder; unbind nulls all four fields. Each lookup is required and typed,
 * so a missing or differently typed view fails when the holder is created rather than later in
 * bind.
 */
package com.dorvolin.footytips.presentation.competition.view.adapter.viewholder;

import android.view.View;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvolin.footytips.R;

public class ScoringOptionViewHolder_ViewBinding implements Unbinder {
  private ScoringOptionViewHolder target;

  public ScoringOptionViewHolder_ViewBinding(ScoringOptionViewHolder target, View source) {
    this.target = target;

    target.label = Utils.findRequiredViewAsType(source, R.id.item_scoring_option_value, "field 'label'", TextView.class);
    target.radioButton = Utils.findRequiredViewAsType(source, R.id.item_scoring_option_radio, "field 'radioButton'", RadioButton.class);
    target.modifier = Utils.findRequiredViewAsType(source, R.id.item_scoring_option_modifier, "field 'modifier'", Spinner.class);
    target.applyTo = Utils.findRequiredViewAsType(source, R.id.item_scoring_option_applyto, "field 'applyTo'", Spinner.class);
  }

  @Override
  public void unbind() {
    ScoringOptionViewHolder target = this.target;
    // Binding can be cleared only once; a repeated unbind throws rather than nulling the fields a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.label = null;
    target.radioButton = null;
    target.modifier = null;
    target.applyTo = null;
  }
}
