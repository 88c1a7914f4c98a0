/*
 * Holds one plain label row in a settings list and sets its text and fixed color on each call.
 */
package com.dorvolin.footytips.presentation.account.view.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvolin.footytips.R;

/**
 * Manage presentation of setting item
 */
public class SettingViewHolder extends RecyclerView.ViewHolder {
  @BindView(R.id.label_text)
  TextView text;

  public SettingViewHolder(View view) {
    super(view);
    ButterKnife.bind(this, view);
  }

  public void setText(String label) {
    text.setText(label);
    // The color is set again on every call, so a reused row always shows the same color.
    text.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.espn_design_blue));
  }

  public View getItemView() {
    return itemView;
  }
}
