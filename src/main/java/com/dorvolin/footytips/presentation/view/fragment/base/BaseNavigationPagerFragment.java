/*
 * Base for main screens that show their content as pages in a looping view pager with an optional
 * circle indicator. onViewCreated builds a MainPagerAdapter over the pages list, attaches it and
 * the indicator and pushes the current pages. Subclasses fill pages and call refreshPages to
 * update the adapter. Child pages move the pager through scrollByOffset, and the adapter is
 * dropped when the view is destroyed.
 */
package com.dorvolin.footytips.presentation.view.fragment.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.dorvolin.footytips.R;
import com.dorvolin.footytips.presentation.view.component.NonTouchLoopingViewPager;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

import pager.MainPagerAdapter;

import content.ContentItem;

public abstract class BaseNavigationPagerFragment<B extends ViewBinding> extends BaseMainFragment<B> {

    /**
     * Non-null only from onViewCreated until onDestroyView; refreshPages dereferences it, so it
     * must not be called outside that span.
     */
    protected MainPagerAdapter adapter;

    /**
     * Required: the binding throws if the layout has no pagerView.
     */
    @BindView(R.id.pagerView)
    protected NonTouchLoopingViewPager viewPager;

    /**
     * Optional: null when the layout has no indicator, which setupPager checks.
     */
    @BindView(R.id.pager_indicator)
    protected CirclePageIndicator indicator;

    /**
     * Pages shown by the pager.
     */
    protected List<ContentItem> pages = new ArrayList<>();

    /**
     * True makes BaseMainFragment push the toolbar state when the enter animation starts.
     */
    @Override
    protected boolean isPagerMode() {
        return true;
    }

    /**
     * Reuses an existing adapter and builds one only when the field is null.
     */
    private void setupPager() {
        if (adapter == null) {
            adapter = new MainPagerAdapter(getChildFragmentManager(), pages, viewPager.isLoopingEnabled());
        }

        viewPager.setAdapter(adapter);

        if (indicator != null) {
            indicator.setOnClickListener(null);
            indicator.setViewPager(viewPager);
        }

        // Hide the keyboard while pages scroll
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                hideKeyboard();
            }
        });
    }

    /**
     * Returns without effect while the view is unbound; from item 2, an offset of -1 selects item
     * 1.
     */
    public void scrollByOffset(int offset) {
        if (viewPager == null) {
            return;
        }

        viewPager.setCurrentItem(viewPager.getCurrentItem() + offset);
    }

    protected void refreshPages() {
        adapter.setPages(pages);
    }

    protected void goToPreviousPage() {
        if (viewPager == null)
            return;

        viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after the base teardown; the next onViewCreated builds a new adapter.
        adapter = null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Built before setupPager, so setupPager attaches this instance.
        adapter = new MainPagerAdapter(getChildFragmentManager(), pages, viewPager.isLoopingEnabled());

        setupPager();
        // Pushes the pages list into the adapter after it is attached.
        refreshPages();
    }
}
