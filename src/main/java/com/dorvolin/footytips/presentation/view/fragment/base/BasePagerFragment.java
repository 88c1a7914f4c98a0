/*
 * Base for page fragments nested inside a BaseMainFragment, passing loader, keyboard and paging
 * requests to that parent or to the activity. onAttach captures the parent fragment. showLoader
 * and hideLoader delegate to it, goToNextPage and scrollPager move the parent's pager when the
 * parent is a BaseNavigationPagerFragment, and goToPreviousPage uses the activity's back handling.
 * Each creation is logged with the class name.
 */
package com.dorvolin.footytips.presentation.view.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import com.dorvolin.footytips.presentation.view.activity.MainActivity;
import com.dorvolin.footytips.presentation.view.fragment.BaseFragment;

import loader.LoaderHost;

/**
 * Base for fragments whose parent is a BaseMainFragment.
 */
public abstract class BasePagerFragment<B extends ViewBinding> extends BaseFragment<B> implements LoaderHost {

    /**
     * Set in onAttach; null when there is no parent fragment, since casting null succeeds.
     */
    private BaseMainFragment<?> mainFragment;

    /**
     * Delegates to the parent's displayLoader, which shows the MainActivity loader while attached.
     */
    public void showLoader() {
        if (getParentFragment() != null) {
            mainFragment.displayLoader();
        }
    }

    /**
     * Steps back through the activity's back handling, not through the pager.
     */
    protected void goToPreviousPage() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A parent of any other type makes the cast fail, and attaching fails with a message
            // naming the requirement.
            mainFragment = (BaseMainFragment<?>) getParentFragment();
        } catch (ClassCastException exception) {
            throw new ClassCastException("BasePagerFragment parent must be a BaseMainFragment");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        logger.logPager("base_pager_fragment", getClass().getSimpleName());
    }

    /**
     * Moves the parent pager one page forward.
     */
    protected void goToNextPage() {
        // With the parent pager on page 0, this selects page 1.
        scrollPager(1);
    }

    /**
     * Hides the parent fragment's loader.
     */
    public void hideLoader() {
        // Skipped when no parent fragment was captured in onAttach.
        if (mainFragment != null) {
            mainFragment.hideLoader();
        }
    }

    protected void hideKeyboard() {
        FragmentActivity activity = getActivity();
        // Only a MainActivity host can hide the keyboard; other hosts are ignored.
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).hideKeyboard();
        }
    }

    /**
     * Scrolls the pager of a {@link BaseNavigationPagerFragment} parent by the given offset.
     */
    protected void scrollPager(int offset) {
        // Other parent types ignore the request; scrollByOffset also returns early while the
        // parent's pager is unbound.
        if (mainFragment != null && mainFragment instanceof BaseNavigationPagerFragment) {
            ((BaseNavigationPagerFragment<?>) mainFragment).scrollByOffset(offset);
        }
    }

}
