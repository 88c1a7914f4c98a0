/*
 * Shows a heading built from the name in the view model's creation model, that name's initials in
 * a circle, and an add-sport action that opens the pick-sport deep link. It reports false from
 * isPagerMode and null from getTitle to the base class.
 */
package com.dorvolin.footytips.presentation.competition.view.fragment.creation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvolin.footytips.R;

import util.StringUtils;

import databinding.CompetitionMidPointBinding;

public class CompetitionMidPointFragment extends Hilt_CompetitionMidPointFragment<CompetitionMidPointBinding> {

    public static CompetitionMidPointFragment newInstance() {
        return new CompetitionMidPointFragment();
    }

    @BindView(R.id.competition_name_circle)
    TextView nameCircle;
    @BindView(R.id.competition_created_heading)
    TextView heading;

    @Override
    protected boolean isPagerMode() {
        return false;
    }

    @Override
    protected String getTitle() {
        return null;
    }

    @Override
    protected CompetitionMidPointBinding createBinding(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return CompetitionMidPointBinding.inflate(inflater, container, attachToRoot);
    }

    @OnClick(R.id.competition_created_add_sport)
    public void onAddSportClicked() {
        // Navigation goes through deepLinkNavigator with a fixed footytips URI rather than a pager
        // step.
        deepLinkNavigator.navigateTo("footytips://deep-link/picksport");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String competitionName = viewModel.getCreationModel().getName();

        // The heading string resource is used as a format pattern, with the competition name
        // filling its placeholder.
        heading.setText(String.format(getString(R.string.competition_midpoint_heading), competitionName));
        nameCircle.setText(StringUtils.getInitials(competitionName));
    }
}
