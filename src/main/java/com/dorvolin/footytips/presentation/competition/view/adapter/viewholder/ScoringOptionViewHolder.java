/*
 * Shows one scoring option from a ScoringState as a radio row, with modifier and apply-to spinners
 * only on the selected option when it offers them. bind records the state, the listener and the
 * option at the given index. Spinner picks write directly into the state's modifier or applyTo
 * fields. A click on the radio button or the row makes this option the selected one, resets
 * modifier and applyTo through modifierFor and applyToFor, and calls onScoringChanged.
 */
package com.dorvolin.footytips.presentation.competition.view.adapter.viewholder;

import android.view.View;
import android.widget.AdapterView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import model.OptionItem;
import model.ScoringOption;

import com.dorvolin.footytips.R;

import java.util.List;

import scoring.ScoringState;

import container.ScoringOptionContainer;

import widget.OptionSpinnerAdapter;

public class ScoringOptionViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.item_scoring_option_value)
    TextView label;

    @BindView(R.id.item_scoring_option_radio)
    RadioButton radioButton;

    @BindView(R.id.item_scoring_option_modifier)
    Spinner modifier;

    @BindView(R.id.item_scoring_option_applyto)
    Spinner applyTo;

    private ScoringOptionContainer.ScoringOptionListener listener;

    /**
     * The state passed to bind; spinner choices and clicks change its fields in place.
     */
    private ScoringState selection;

    private ScoringOption currentOption;

    public ScoringOptionViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bind(ScoringState selection, int optionIndex, ScoringOptionContainer.ScoringOptionListener listener) {
        this.selection = selection;
        this.listener = listener;

        currentOption = selection.options.get(optionIndex);

        label.setText(currentOption.getLabel());

        // selection.selected must be non-null here, since equals is called on it.
        boolean selected = selection.selected.equals(currentOption.getValue());

        radioButton.setChecked(selected);

        List<OptionItem<Integer>> modifiers = currentOption.getModifierOptions();

        // Spinners are built only for the selected row; other rows hide them and never write
        // modifier or applyTo.
        if (selected && modifiers != null && !modifiers.isEmpty()) {
            bindModifier();
            modifier.setVisibility(View.VISIBLE);
        } else {
            modifier.setVisibility(View.GONE);
        }

        List<OptionItem<String>> applyToList = currentOption.getApplyToOptions();

        if (selected && applyToList != null && !applyToList.isEmpty()) {
            bindApplyTo();
            applyTo.setVisibility(View.VISIBLE);
        } else {
            applyTo.setVisibility(View.GONE);
        }

        // The radio button and the whole row share one listener, so a tap anywhere on the row
        // selects the option.
        View.OnClickListener clickListener = this::onRadioClicked;

        radioButton.setOnClickListener(clickListener);
        itemView.setOnClickListener(clickListener);
    }

    private void bindApplyTo() {
        OptionSpinnerAdapter<String> adapter = new OptionSpinnerAdapter<>(itemView.getContext(), currentOption.getApplyToOptions());

        applyTo.setAdapter(adapter);

        // A value already set in the state takes precedence, and the option's default from
        // applyToFor is used only when it is null; if both are null, the spinner keeps whatever
        // position it already shows.
        String initialValue = selection.applyTo != null ? selection.applyTo : selection.applyToFor(currentOption.getValue());

        if (initialValue != null) {
            applyTo.setSelection(adapter.getPosition(initialValue));
        }

        applyTo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Each pick overwrites selection.applyTo; the cast holds because the adapter was
                // built from String options.
                selection.applyTo = (String) adapter.getItem(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private void bindModifier() {
        OptionSpinnerAdapter<Integer> adapter = new OptionSpinnerAdapter<>(itemView.getContext(), currentOption.getModifierOptions());

        modifier.setAdapter(adapter);

        // Same precedence as for applyTo: the state's modifier wins, and modifierFor supplies the
        // default.
        Integer initialValue = selection.modifier != null ? selection.modifier : selection.modifierFor(currentOption.getValue());

        if (initialValue != null) {
            modifier.setSelection(adapter.getPosition(initialValue));
        }

        modifier.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selection.modifier = (Integer) adapter.getItem(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private void onRadioClicked(View v) {
        saveSelection();
    }

    /**
     * Resets modifier and applyTo to the defaults for the newly selected option, which discards
     * picks made for the previous one; listener must be non-null, as it is called unconditionally.
     */
    private void saveSelection() {
        String option = currentOption.getValue();

        selection.selected = currentOption.getValue();
        selection.modifier = selection.modifierFor(option);
        selection.applyTo = selection.applyToFor(option);

        listener.onScoringChanged();
    }
}
