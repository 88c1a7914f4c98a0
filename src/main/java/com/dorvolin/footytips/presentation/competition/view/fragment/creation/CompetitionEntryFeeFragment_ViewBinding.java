/*
 * Adds the entry fee page's views on top of the base help binding. The superclass constructor runs
 * first, then the heading, next button and fee input are looked up as required views and stored in
 * the fragment. Next clicks go through a debouncing listener to onNextClicked, and text changes go
 * through a TextWatcher to onInputChanged. unbind clears this class's fields and listeners before
 * calling the base unbind.
 */
package com.dorvolin.footytips.presentation.competition.view.fragment.creation;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvolin.footytips.R;

public class CompetitionEntryFeeFragment_ViewBinding extends BaseCreateCompetitionPagerFragment_ViewBinding {
    /**
     * Separate from the base class's private target, so each class clears its own reference.
     */
    private CompetitionEntryFeeFragment target;

    private View view7f0a0115;
    private View view7f0a0122;
    /**
     * Kept so unbind can remove the same watcher instance that was added;
     * removeTextChangedListener needs that exact object.
     */
    private TextWatcher view7f0a0122TextWatcher;

    public CompetitionEntryFeeFragment_ViewBinding(final CompetitionEntryFeeFragment target,
                                                   View source) {
        super(target, source);

        this.target = target;

        View view;
        target.heading = Utils.findRequiredViewAsType(source, R.id.competition_modal_heading, "field 'heading'", TextView.class);
        // One lookup serves both the field and the click method, so the view is fetched once and
        // then cast.
        view = Utils.findRequiredView(source, R.id.competition_buttonNext, "field 'nextButton' and method 'onNextClicked'");
        target.nextButton = Utils.castView(view, R.id.competition_buttonNext, "field 'nextButton'", Button.class);
        view7f0a0115 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNextClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.competition_modal_input, "field 'input' and method 'onInputChanged'");
        target.input = Utils.castView(view, R.id.competition_modal_input, "field 'input'", EditText.class);
        view7f0a0122 = view;
        view7f0a0122TextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.onInputChanged(p0, p1, p2, p3);
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void afterTextChanged(Editable p0) {
            }
        };
        ((TextView) view).addTextChangedListener(view7f0a0122TextWatcher);
    }

    @Override
    public void unbind() {
        CompetitionEntryFeeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.heading = null;
        target.nextButton = null;
        target.input = null;

        view7f0a0115.setOnClickListener(null);
        view7f0a0115 = null;
        ((TextView) view7f0a0122).removeTextChangedListener(view7f0a0122TextWatcher);
        view7f0a0122TextWatcher = null;
        view7f0a0122 = null;

        // Called last, so the base clears helpView and its listener after this class's views; a
        // second unbind throws above before reaching it.
        super.unbind();
    }
}
