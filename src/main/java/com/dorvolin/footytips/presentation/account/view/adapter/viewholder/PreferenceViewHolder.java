/*
 * Shows one on/off setting row: a title, an HTML description with working links, and a check
 * button. Tapping anywhere on the row toggles the button. Each change writes "true" or "false"
 * into the bound SettingsUpdateItem's value field, so the item itself carries the user's choice.
 */
package com.dorvolin.footytips.presentation.account.view.adapter.viewholder;

import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvolin.footytips.R;
import com.dorvolin.footytips.presentation.view.widget.CheckImageButton;

import model.SettingsUpdateItem;

import util.StringUtils;

public class PreferenceViewHolder extends RecyclerView.ViewHolder {
  @BindView(R.id.preference_title)
  TextView title;

  @BindView(R.id.preference_description)
  TextView description;

  @BindView(R.id.preference_selection)
  CheckImageButton selectButton;

  public PreferenceViewHolder(View view) {
    super(view);
    ButterKnife.bind(this, view);
  }

  private void onItemClicked(View view) {
    selectButton.toggle();
  }

  /**
   * Writes the choice into the item in place instead of notifying a listener.
   */
  private static void onSelectionChanged(SettingsUpdateItem item, CheckImageButton checkButton, boolean checked) {
    if (checked) {
      item.value = "true";
    } else {
      item.value = "false";
    }
  }

  /**
   * Bind setting update item
   *
   * @param item setting item
   */
  public void bind(SettingsUpdateItem item) {
    // Listeners are detached first so that setChecked below does not write into any item through a
    // listener left from the previous binding.
    itemView.setOnClickListener(null);
    selectButton.setOnCheckedChangeListener(null);

    title.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.espn_design_blue));
    description.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.espn_design_blue));
    title.setText(StringUtils.safeString(item.title));
    description.setText(Html.fromHtml(StringUtils.safeString(item.description)));
    description.setMovementMethod(new LinkMovementMethod());
    // Expects item.value to be non-null; any value other than the exact string "true" shows as
    // unchecked.
    selectButton.setChecked(item.value.equals("true"));

    itemView.setOnClickListener(view -> PreferenceViewHolder.this.onItemClicked(view));
    selectButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
      PreferenceViewHolder.onSelectionChanged(item, buttonView, isChecked);
    });
  }
}
