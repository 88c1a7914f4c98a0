/*
 * Shows the app version, copies it to the clipboard on request and sends the support, contact,
 * privacy and terms taps to deepLinkNavigator. Once the view exists it writes the version label
 * and asks the ConfigUseCase for config, passing itself wrapped in a FragmentViewListener. An
 * AppConfig delivered through setConfig is kept only for the support link. The other three links
 * need no config, and every resume logs an analytics event.
 */
package com.dorvolin.footytips.presentation.view.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import config.AppConfig;

import com.dorvolin.footytips.R;

import java.util.Locale;

import domain.CompetitionAdminModel;

import javax.inject.Inject;

import analytics.AnalyticsEvent2;
import listener.ConfigurableView;
import callback.FragmentViewListener;
import usecase.ConfigUseCase;
import databinding.AboutBinding;

/**
 * Shows the version text and routes the support, contact, privacy and terms links. The support
 * link needs the config passed to setConfig.
 */
public class AboutFragment extends Hilt_AboutFragment<AboutBinding> implements ConfigurableView {

    /**
     * Filled in during attach by Hilt_AboutFragment.inject, which runs before onViewCreated uses
     * it.
     */
    @Inject
    ConfigUseCase presenter;
    @BindView(R.id.version_name) TextView versionView;

    /**
     * Null until setConfig runs, and read only by onClickSupport.
     */
    private AppConfig config;

    public static AboutFragment newInstance() {
        return new AboutFragment();
    }

    /**
     * Builds a labelled version string, puts it on the clipboard as plain text under the same
     * title, and confirms with a toast. If getSystemService returns no clipboard manager, nothing
     * is copied and no toast appears.
     */
    @OnClick(R.id.action_copy_version) public void copyVersionToClipboard() {
        ClipboardManager clipboardManager = (ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboardManager != null) {
            // With a title string T and a VERSION_CODE of 120, this gives "T 4.5.3 (120)".
            // Locale.US keeps the digits in Western form whatever the device locale is.
            String versionText = String.format(Locale.US, "%s %s (%d)",
                    getString(R.string.about_copy_version_title), "4.5.3", CompetitionAdminModel.VERSION_CODE);
            ClipData clipData = ClipData.newPlainText(getString(R.string.about_copy_version_title), versionText);
            clipboardManager.setPrimaryClip(clipData);
            showToast(getString(R.string.about_copy_version_message));
        }
    }

    @OnClick(R.id.support_link) public void onClickSupport() {
        // Before setConfig has run there is no support URL, so a tap does nothing.
        if (config != null) {
            deepLinkNavigator.openSupport(config.getSupportUrl());
        }
    }

    @OnClick(R.id.contact_link) public void onClickContact() {
        deepLinkNavigator.openContact();
    }

    @OnClick(R.id.privacyPolicy) public void onClickPrivacyPolicy() {
        deepLinkNavigator.openPrivacyPolicy();
    }

    @OnClick(R.id.TermsOfUse) public void onClickViewTOU() {
        deepLinkNavigator.openTermsOfUse();
    }

    @Override public void onResume() {
        super.onResume();
        // Sent on every resume, not once per creation, so each return to this screen is counted
        // again.
        analytics.track(new AnalyticsEvent2("settings", "about"));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // For a VERSION_CODE of 120 the label reads "4.5.3 (120)". This is the same pair the copy
        // action uses, without the title.
        versionView.setText(String.format(Locale.US, "%s (%d)", "4.5.3", CompetitionAdminModel.VERSION_CODE));
        // The request is made after the label is set. setConfig is the only writer of config, so
        // the support link stays inert until a config arrives there.
        presenter.request(new FragmentViewListener(this));
    }

    @Override
    protected String getTitle() {
        return getString(R.string.about_title);
    }

    @Override
    protected boolean isPagerMode() {
        // Always true here, whereas NavigationFlowFragment returns its requireToolbar argument.
        return true;
    }

    @Override
    protected AboutBinding createBinding(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return AboutBinding.inflate(inflater, container, attachToRoot);
    }

    @Override
    public void setConfig(AppConfig appConfig) {
        config = appConfig;
    }
}
