/*
 * Base for the pages of the competition creation pager. Each page gets the activity-scoped
 * creation view model in onCreate and saves and restores it with the instance state. On every
 * resume it re-reads the creation model into helpState, which subclasses read and write as the
 * user steps through pages. A page with a help key and the optional help view gets help text from
 * the app config; the view is hidden when there is no text, and a tap shows the text in a dialog.
 */
package com.dorvolin.footytips.presentation.competition.view.fragment.creation;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import config.AppConfig;

import com.dorvolin.footytips.R;
import com.dorvolin.footytips.presentation.competition.model.creation.CreateCompViewModel;
import com.dorvolin.footytips.presentation.view.dialog.EspnDialogFragment;
import com.dorvolin.footytips.presentation.view.fragment.base.BasePagerFragment;

import scoring.CompetitionCreationModel;

import androidx.viewbinding.ViewBinding;

import util.StringUtils;

public abstract class BaseCreateCompetitionPagerFragment<B extends ViewBinding> extends BasePagerFragment<B> {

    /**
     * Reloaded by refreshHelpState on each onResume, so subclasses see current values only after
     * the page has resumed.
     */
    protected CompetitionCreationModel helpState;
    protected CreateCompViewModel viewModel;

    @BindView(R.id.competition_need_help) View helpView;

    private String helpText;

    /**
     * Null by default, which makes updateHelpLink leave the help view untouched; pages that have
     * help override it.
     */
    protected String getHelpKey() {
        return null;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewModel = new ViewModelProvider(requireActivity()).get(CreateCompViewModel.class);

        viewModel.restoreState(savedInstanceState);

    }

    @Override public void onResume() {
        super.onResume();

        refreshHelpState();
    }

    public void refreshHelpState() {
        helpState = viewModel.getCreationModel();
    }

    @Override public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        viewModel.saveState(outState);
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The help view is optional in the layout, so the config is only observed when the view
        // was found.
        if (helpView != null) {
            viewModel.getConfig().observe(getViewLifecycleOwner(),this::updateHelpLink);
        }
    }

    @Optional @OnClick(R.id.competition_need_help)
    void onNeedHelpClicked() {
        // Does nothing until the config has supplied non-empty text for this page's key.
        if (StringUtils.isEmpty(helpText)) {
            return;
        }

        new EspnDialogFragment.DialogBuilder(getContext(), 1, 0)
                .setMessage(helpText)
                .setContentTitle(R.string.competition_help_title)
                .setPositiveText(R.string.btn_text_dismiss)
                .show(requireActivity(),getChildFragmentManager(), "helpDialog");
    }

    private void updateHelpLink(AppConfig config) {
        // Without a help key the view keeps its layout visibility; with one it is shown only when
        // the text is non-empty.
        if (getHelpKey() != null && helpView != null) {
            helpText = config.helpFor(getHelpKey());
            helpView.setVisibility(StringUtils.isEmpty(helpText) ? View.GONE : View.VISIBLE);
        }
    }

    void openMidpointLink() {
        String uri = "footytips://deep-link/competitionmidpoint";
        deepLinkNavigator.navigateTo(uri);
    }
}
