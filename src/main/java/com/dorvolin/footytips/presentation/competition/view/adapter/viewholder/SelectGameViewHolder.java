/*
 * Shows one game as a title, a description and a checkbox tied to a GameSelection. Tapping the row
 * toggles the checkbox, and the checkbox change writes selected back to the selection and notifies
 * the listener.
 */
package com.dorvolin.footytips.presentation.competition.view.adapter.viewholder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvolin.footytips.R;

import scoring.GameSelection;

import util.StringUtils;

import container.GameSelectionListener;

public class SelectGameViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.select_game_title)
    TextView title;

    @BindView(R.id.select_game_description)
    TextView description;

    @BindView(R.id.select_game_checkbox)
    CheckBox checkbox;

    public SelectGameViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // Set once in the constructor: the row click only toggles the checkbox, and the checkbox
        // listener from the latest bind does the rest.
        itemView.setOnClickListener(this::onRowClicked);
    }

    private void onRowClicked(View v) {
        checkbox.toggle();
    }

    public void bind(final GameSelection selection, final GameSelectionListener listener) {
        title.setText(StringUtils.orEmpty(selection.game.title));
        description.setText(selection.game.description);

        // The old listener is removed before setChecked, so restoring a recycled row's state
        // neither writes into the previous game's selection nor fires onSelectionChanged.
        checkbox.setOnCheckedChangeListener(null);
        checkbox.setChecked(selection.selected);
        checkbox.setOnCheckedChangeListener((buttonView, isChecked) -> onCheckedChanged(selection, listener, buttonView, isChecked));
    }

    private static void onCheckedChanged(GameSelection selection, GameSelectionListener listener, CompoundButton buttonView, boolean isChecked) {
        selection.selected = isChecked;
        if (listener != null) listener.onSelectionChanged();
    }
}
