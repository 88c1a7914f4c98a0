/*
 * Connects a HeadToHeadViewHolder to the six views in its row layout: the round and season texts,
 * the two result containers and the two score texts. Each lookup is required and casts to the
 * declared type, so a missing id or a view of the wrong class fails during construction. unbind
 * nulls all six fields and the binding's own target, and calling it a second time throws
 * IllegalStateException.
 */
package com.dorvolin.footytips.presentation.tipping.view.adapter.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvolin.footytips.R;

public class HeadToHeadViewHolder_ViewBinding implements Unbinder {
  private HeadToHeadViewHolder target;

  public HeadToHeadViewHolder_ViewBinding(HeadToHeadViewHolder target, View source) {
    this.target = target;

    target.roundView = Utils.findRequiredViewAsType(source, R.id.round_text, "field 'roundView'", TextView.class);
    target.seasonView = Utils.findRequiredViewAsType(source, R.id.season_text, "field 'seasonView'", TextView.class);
    target.homeResultContainer = Utils.findRequiredViewAsType(source, R.id.home_result_container, "field 'homeResultContainer'", ViewGroup.class);
    target.awayResultContainer = Utils.findRequiredViewAsType(source, R.id.away_result_container, "field 'awayResultContainer'", ViewGroup.class);
    target.homeScoreView = Utils.findRequiredViewAsType(source, R.id.home_score, "field 'homeScoreView'", TextView.class);
    target.awayScoreView = Utils.findRequiredViewAsType(source, R.id.away_score, "field 'awayScoreView'", TextView.class);
  }

  @Override
  public void unbind() {
    HeadToHeadViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields means any later unbind call fails the check above.
    this.target = null;

    target.roundView = null;
    target.seasonView = null;
    target.homeResultContainer = null;
    target.awayResultContainer = null;
    target.homeScoreView = null;
    target.awayScoreView = null;
  }
}
