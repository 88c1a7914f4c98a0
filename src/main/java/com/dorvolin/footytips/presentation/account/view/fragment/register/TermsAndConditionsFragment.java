/*
 * Dialog that loads the terms of use through a TermsViewModel scoped to this dialog and shows them
 * in a scrolling text view under a centred, styled heading. The parent fragment, cast to
 * TermsListener on attach, receives each value from the view model's error data and hears when the
 * user accepts. Both paths then dismiss the dialog. Injection comes through the Hilt base built on
 * BaseRegisterDialogFragment, and termsView and the accept click are wired by the matching
 * _ViewBinding.
 */
package com.dorvolin.footytips.presentation.account.view.fragment.register;

import android.content.Context;
import android.os.Bundle;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.ScrollingMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.AlignmentSpan;
import android.text.style.TypefaceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import analytics.AnalyticsEvent;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvolin.footytips.R;
import com.dorvolin.footytips.presentation.model.TermsViewModel;

import bindings.TermsAndConditionsBinding;

import com.dorvolin.footytips.presentation.model.ErrorDisplayModel;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * Displays the contents of the Terms and conditions for use of the service as a dialog.
 */
@AndroidEntryPoint(BaseRegisterDialogFragment.class)
public class TermsAndConditionsFragment
        extends Hilt_TermsAndConditionsFragment  {

    private TermsViewModel viewModel;
    /**
     * Null when the dialog has no parent fragment, because casting a null parent succeeds; every
     * use checks for null first.
     */
    private TermsListener listener;

    @BindView(R.id.terms_text)
    TextView termsView;

    /**
     * Parent fragments must implement this to receive the terms result from this dialog.
     */
    public interface TermsListener {

        /**
         * Called with the result of loading the terms.
         * @param result the result to display.
         */
        void onTermsResult(ErrorDisplayModel result);

        /**
         * Called when the user selects Accept.
         */
        void onTermsAccepted();
    }

    private void dispatchResult(ErrorDisplayModel result) {
        if (listener != null) {
            listener.onTermsResult(result);
        }

        // Every error value closes the dialog, whether or not a listener received it.
        dismiss();
    }

    public static TermsAndConditionsFragment newInstance() {
        return new TermsAndConditionsFragment();
    }

    private void showTerms(String terms) {
        String heading = getString(R.string.terms_and_conditions_heading).toUpperCase();
        // A blank line separates heading and body, and only the first headingLen characters are
        // styled. For example, a 5-character heading gets spans over indices 0 to 4, leaving the
        // two newlines and the body in the view's default style.
        SpannableString ss = new SpannableString(heading + "\n\n" + terms);

        // set CENTER alignment for the heading
        int headingLen = heading.length();
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps these styles from spreading to text inserted at either
        // edge of the heading.
        ss.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, headingLen,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // set font for heading
        ss.setSpan(new TypefaceSpan(getString(R.string.roboto_light)), 0, headingLen,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // set font size
        int sz = getResources().getDimensionPixelSize(R.dimen.espn_text_22pt);
        ss.setSpan(new AbsoluteSizeSpan(sz), 0, headingLen, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        termsView.setText(ss);
    }

    @Override
    protected TermsAndConditionsBinding createBinding(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return TermsAndConditionsBinding.inflate(inflater, container, attachToRoot);
    }

    @OnClick(R.id.action_accept)
    public void acceptTerms() {
        // The parent, when set, is notified before the dialog is dismissed.
        if (listener != null) {
            listener.onTermsAccepted();
        }
        dismiss();
    }

    @Override
    public int getTheme() {
        return R.style.AppThemeDark_FadeIn;
    }

    @Override
    protected int getBackgroundColorRes() {
        return R.color.espn_background_black;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            // Only a parent of the wrong type throws, and the rethrown exception names that parent
            // so the misconfigured host is easy to find.
            listener = (TermsListener) getParentFragment();
        } catch (ClassCastException e) {
            throw new ClassCastException(
                    "The parent fragment must implement TermsListener: " + getParentFragment());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(TermsViewModel.class);
    }

    @Override
    public void onResume() {
        super.onResume();

        analytics.track(new AnalyticsEvent("join", "terms"));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Lets the TextView scroll its own text, so terms longer than the view can still be read.
        termsView.setMovementMethod(new ScrollingMovementMethod());

        // Terms text goes to showTerms, and error values go to dispatchResult, which also
        // dismisses the dialog.
        viewModel.loadTerms().observe(this, this::showTerms);
        viewModel.getErrorData().observe(this, this::dispatchResult);
    }
}
