/*
 * Holds the going-solo info row. After binding its text view, the constructor sets the text colour
 * from a colour resource, and there is no per-item bind step.
 */
package com.dorvolin.footytips.presentation.tipping.view.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvolin.footytips.R;

public class GoSoloInfoViewHolder extends RecyclerView.ViewHolder {
  @BindView(R.id.going_solo_text)
  TextView goSoloText;

  public GoSoloInfoViewHolder(View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);

    goSoloText.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.espn_design_blue));
  }
}
