/*
 * Full-screen dialog that pages through tutorial slides and records that it was shown. newInstance
 * stores a fadeIn flag that getTheme turns into an enter style. onViewCreated sets up the dialog,
 * attaches a TutorialPagerAdapter that receives this fragment as its TutorialNavigation, links the
 * circle indicator and writes the shown flag that SplashFragment checks. nextPage advances one
 * slide with animation and dismisses the dialog after the last one.
 */
package com.dorvolin.footytips.presentation.view.fragment;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnPageChange;

import com.dorvolin.footytips.R;
import com.dorvolin.footytips.presentation.view.dialog.BaseDialogFragment;
import com.viewpagerindicator.CirclePageIndicator;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

import databinding.FragmentSplashTutorialBinding;

import pager.TutorialNavigation;
import pager.TutorialPagerAdapter;

@AndroidEntryPoint(BaseDialogFragment.class)
public class SplashTutorialFragment extends Hilt_SplashTutorialFragment
        implements TutorialNavigation {

    /**
     * Argument key written by newInstance and read in getTheme.
     */
    private static final String KEY_FADE_IN = "KEY_FADE_IN";

    @BindView(R.id.pagerView)
    ViewPager viewPager;

    /**
     * Injected by Hilt before onViewCreated writes the shown flag.
     */
    @Inject
    SharedPreferences preferences;

    @BindView(R.id.pager_indicator)
    CirclePageIndicator pagerIndicator;

    public static SplashTutorialFragment newInstance(boolean fadeIn) {
        SplashTutorialFragment fragment = new SplashTutorialFragment();

        Bundle args = new Bundle(1);
        args.putBoolean(KEY_FADE_IN, fadeIn);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected FragmentSplashTutorialBinding createBinding(LayoutInflater inflater, ViewGroup container, boolean attach) {
        return FragmentSplashTutorialBinding.inflate(inflater, container, attach);
    }

    @Override
    public void nextPage() {
        // The adapter is set in onViewCreated, so this must not run before the view is created.
        int itemCount = viewPager.getAdapter().getCount();
        // With 3 slides on index 2, next is 3, which is not below 3, so the dialog is dismissed;
        // on index 0 it smoothly scrolls to 1.
        int next = viewPager.getCurrentItem() + 1;
        if (next < itemCount) {
            viewPager.setCurrentItem(next, true);
        } else if (next >= itemCount) {
            dismiss();
        }
    }

    @Override
    public int getTheme() {
        // Defaults to fade-in when arguments or the key are missing; false selects the
        // fade-out-only style.
        boolean fadeIn = true;
        Bundle args = getArguments();
        if (args != null) {
            fadeIn = args.getBoolean(KEY_FADE_IN, true);
        }
        return fadeIn ? R.style.AppThemeLight_FadeIn : R.style.AppThemeLight_FadeOutOnly;
    }

    /**
     * Reached through the page-change listener added by SplashTutorialFragment_ViewBinding.
     */
    @OnPageChange(value = R.id.pagerView, callback = OnPageChange.Callback.PAGE_SELECTED)
    public void onPageSelected(int position) {
        updateIndicator(position);
    }

    @Override
    protected int getBackgroundColorRes() {
        return R.color.espn_on_boarding_background;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Dialog setup from the base class runs before the pager is filled.
        setupDialogView();

        viewPager.setAdapter(new TutorialPagerAdapter(this));

        pagerIndicator.setViewPager(viewPager);
        // Syncs the indicator with the pager's starting page.
        updateIndicator(viewPager.getCurrentItem());

        // Same key literal as SplashFragment's tutorial flag; apply writes asynchronously, and
        // because it runs as soon as the view exists, dismissing early still counts as shown.
        preferences.edit().putBoolean("SplashTutorialShown2020", true).apply();
    }

    private void updateIndicator(int position) {
    }
}
