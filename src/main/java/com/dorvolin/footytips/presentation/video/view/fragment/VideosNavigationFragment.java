/*
 * Pages through the active leagues, one child page per league, and shows the selected league's
 * name, season and sport icon above the pager. leagueKey comes from the saved state or the
 * argument, picks the starting page, and follows the selection so it is saved again. Leagues are
 * requested from the activity-scoped ViewModel on each resume and fragment resume. onLeaguesLoaded
 * filters them, skips a list equal to the current one, rebuilds the pager and selects the matching
 * page. Swipes and the arrows end in selectLeagueAt, which updates the header and key, and the
 * arrows wrap at either end.
 */
package com.dorvolin.footytips.presentation.video.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvolin.footytips.R;
import com.dorvolin.footytips.presentation.model.LeaguesViewModel;

import java.util.ArrayList;
import java.util.List;

import util.ImageLoader2;

import databinding.VideosNavigationBinding;

import pager.VideosNavigationPagerAdapter;

import league.League;

public class VideosNavigationFragment extends Hilt_VideosNavigationFragment<VideosNavigationBinding> {

    @BindView(R.id.pagerView)
    protected ViewPager viewPager;

    @BindView(R.id.dashboardPageTitleView)
    TextView leagueTitle;

    @BindView(R.id.dashboardPageSubtitleView)
    TextView seasonHeading;

    @BindView(R.id.dashboardNavForwardView)
    View forward;

    @BindView(R.id.dashboardNavBackView)
    View back;

    @BindView(R.id.sportIconView)
    ImageView sportIconView;

    private LeaguesViewModel leaguesViewModel;

    /**
     * Active leagues in page order, null until the first load; each new list is compared with it
     * so that an unchanged list leaves the pager alone.
     */
    private List<League> leagues;

    private String leagueKey;

    private VideosNavigationPagerAdapter pagerAdapter;

    /**
     * Removed in onPause and added again on resume or after a load, so swipes call selectLeagueAt.
     */
    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            selectLeagueAt(position);
        }
    };

    /**
     * A null key leaves the argument out, so onCreate reads null and the first page is chosen.
     */
    public static VideosNavigationFragment newInstance(String leagueKey) {
        VideosNavigationFragment fragment = new VideosNavigationFragment();
        Bundle bundle = new Bundle();
        if (leagueKey != null) {
            bundle.putString("league", leagueKey);
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        leaguesViewModel = new ViewModelProvider(requireActivity()).get(LeaguesViewModel.class);
        // A saved key takes precedence over the argument, so the last selected league survives
        // recreation.
        if (savedInstanceState != null) {
            leagueKey = savedInstanceState.getString("league");
        } else {
            leagueKey = requireArguments().getString("league");
        }

        leaguesViewModel.getErrorData().observe(this, this::onError);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        pagerAdapter = new VideosNavigationPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // After a load, a resume binds the header again for the current page and re-adds the
        // listener, and observeLeagues then checks for a changed list.
        if (leagues != null && !leagues.isEmpty()) {
            selectLeagueAt(viewPager.getCurrentItem());
            viewPager.addOnPageChangeListener(pageChangeListener);
        }
        observeLeagues();
    }

    private void observeLeagues() {
        leaguesViewModel.loadLeagues(true, true).observe(this, this::onLeaguesLoaded);
    }

    @Override
    public void onPause() {
        super.onPause();
        viewPager.removeOnPageChangeListener(pageChangeListener);
    }

    @Override
    public void onFragmentResume() {
        observeLeagues();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the selected league's key, which onCreate reads back.
        outState.putString("league", leagueKey);
    }

    @OnClick({ R.id.dashboardNavForwardView })
    void onForwardClicked() {
        // Forward wraps from the last page to the first: with 4 pages, page 3 goes to 0 and pages
        // 0 to 2 advance by one.
        if (viewPager.getCurrentItem() < pagerAdapter.getCount() - 1) {
            showNextPage();
        } else {
            viewPager.setCurrentItem(0);
        }
    }

    @OnClick({ R.id.dashboardNavBackView })
    void onBackClicked() {
        // Back wraps from the first page to the last: with 4 pages, page 0 goes to 3.
        if (viewPager.getCurrentItem() > 0) {
            showPreviousPage();
        } else {
            viewPager.setCurrentItem(pagerAdapter.getCount() - 1);
        }
    }

    @Override
    protected String getTitle() {
        return getString(R.string.dashboard_video);
    }

    @Override
    protected boolean isPagerMode() {
        return true;
    }

    @Override
    protected VideosNavigationBinding createBinding(LayoutInflater inflater, ViewGroup container, boolean attach) {
        return VideosNavigationBinding.inflate(inflater, container, attach);
    }

    private void selectLeagueAt(int position) {
        // Positions at or past the list size, and any position while leagues is null, leave the
        // header and key unchanged.
        if (leagues != null && leagues.size() > position) {
            League league = leagues.get(position);
            bindLeagueHeader(league);
            // The selected league's key is what gets saved and restored, so the same page is chosen
            // again.
            leagueKey = league.key;
        }
    }

    public void showNextPage() {
        // Does nothing while no pager view is bound.
        if (viewPager == null) {
            return;
        }

        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
    }

    private void showPreviousPage() {
        if (viewPager == null) {
            return;
        }

        viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
    }

    private void updateArrowVisibility(int size) {
        // Arrows show only for two or more pages, since with one or none there is nowhere to move.
        back.setVisibility(size > 1 ? View.VISIBLE : View.GONE);
        forward.setVisibility(size > 1 ? View.VISIBLE : View.GONE);
    }

    private void onLeaguesLoaded(List<League> leaguesList) {
        final List<League> filteredLeagues = new ArrayList<>();

        for (League league : leaguesList) {
            // Only active leagues get a page.
            if (league.active) {
                filteredLeagues.add(league);
            }
        }

        // The comparison is element by element with League.equals, so an equal list keeps the
        // pager, selection and header as they are.
        if (filteredLeagues.equals(leagues)) {
            return;
        }

        leagues = filteredLeagues;
        int adapterSize = leagues.size();
        int selectedPosition = 0;

        // The loop does not stop at a match, so with duplicate keys the last one wins: keys a, b,
        // a with leagueKey a select position 2.
        for (int i = 0; i < adapterSize; i++) {
            League league = leagues.get(i);
            // The league whose key matches is selected. With no match, the first page stays
            // selected.
            if (league.key.equals(leagueKey)) {
                selectedPosition = i;
            }
        }

        // Items go in before setCurrentItem so the chosen position is within the adapter's count.
        pagerAdapter.setItems(leagues);
        viewPager.setCurrentItem(selectedPosition);
        viewPager.addOnPageChangeListener(pageChangeListener);
        // The header is bound directly as well, because the listener reports only page changes and
        // the chosen page may already be current.
        selectLeagueAt(selectedPosition);
        updateArrowVisibility(pagerAdapter.getCount());
    }

    private void bindLeagueHeader(League league) {
        leagueTitle.setText(league.name);
        seasonHeading.setText(league.season);
        sportIconView.setImageResource(ImageLoader2.getSportIconRes(league.config.sportId));

        // A new layout is requested for the new title text unless the view is already being laid
        // out.
        if (!leagueTitle.isInLayout()) {
            leagueTitle.requestLayout();
        }
    }
}
