/*
 * One page of the competition creation pager, where the user chooses between a public and a
 * private competition. refreshHelpState reads the shared helpState to show the competition name in
 * the heading and its initials in the circle. The public button writes isPrivate false and an
 * empty password, then moves the pager by two; the private button writes isPrivate true and
 * advances one page.
 */
package com.dorvolin.footytips.presentation.competition.view.fragment.creation;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvolin.footytips.R;

import util.StringUtils;

import databinding.FragmentCompetitionPublicPrivateBinding;

public class CompetitionPublicPrivateFragment extends Hilt_CompetitionPublicPrivateFragment<FragmentCompetitionPublicPrivateBinding> {

    @BindView(R.id.competition_public_private_heading)
    TextView heading;

    @BindView(R.id.competition_name_circle)
    TextView nameCircle;

    /**
     * The heading string resource is a format pattern whose placeholder receives the competition
     * name.
     */
    private void setHeadingText(String competitionName){
        heading.setText(String.format(getString(R.string.competition_public_private_heading),competitionName));
    }

    public static CompetitionPublicPrivateFragment newInstance() {
        CompetitionPublicPrivateFragment fragment = new CompetitionPublicPrivateFragment();
        return fragment;
    }

    @Override
    protected FragmentCompetitionPublicPrivateBinding createBinding(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        return FragmentCompetitionPublicPrivateBinding.inflate(inflater, container, attachToParent);
    }

    @Override
    public void refreshHelpState() {
        super.refreshHelpState();
        // The name is read on every refresh, so an edit made on an earlier page shows up here when
        // the page is revisited.
        setHeadingText(helpState.getName());
        nameCircle.setText(StringUtils.getInitials(helpState.getName()));
    }

    @OnClick(R.id.competition_button_public)
    void onPublicCompClick(){
        helpState.setPrivate(false);
        // Resetting the password means one entered earlier for a private choice is not kept once
        // the user switches to public.
        helpState.setPassword("");
        // Public competitions skip the next page
        scrollPager(2);
    }

    @OnClick(R.id.competition_button_private)
    void onPrivateCompClick(){
        helpState.setPrivate(true);
        goToNextPage();
    }
}
