/*
 * Shows a titled sequence of ContentItem pages in the inherited pager. The factories store the
 * title, the pages and a toolbar flag in the arguments bundle. onCreate reads them back into
 * fields that getTitle and isPagerMode report. Back presses step back through the pages before the
 * screen itself is left.
 */
package com.dorvolin.footytips.presentation.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import databinding.NavigationFlowBinding;

import content.ContentItem;

public class NavigationFlowFragment extends Hilt_NavigationFlowFragment<NavigationFlowBinding> {

    private String title;
    boolean requireToolbar;

    public static NavigationFlowFragment newInstance(String title, List<ContentItem> pages) {
        // Keeps the toolbar, the same default onCreate uses when the flag is missing.
        return newInstanceWithToolbar(title, pages, true);
    }

    public static NavigationFlowFragment newInstanceWithToolbar(String title, List<ContentItem> pages, boolean requireToolbar) {
        NavigationFlowFragment fragment = new NavigationFlowFragment();
        Bundle arguments = new Bundle(3);
        arguments.putString("title", title);
        // Copied into an ArrayList because bundles hold parcelable lists only in that form. Later
        // changes to the caller's list do not reach the fragment.
        arguments.putParcelableArrayList("models", new ArrayList<>(pages));
        arguments.putBoolean("requireToolbar", requireToolbar);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected String getTitle() {
        return title;
    }

    @Override
    protected boolean isPagerMode() {
        return requireToolbar;
    }

    @Override
    protected NavigationFlowBinding createBinding(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return NavigationFlowBinding.inflate(inflater, container, attachToRoot);
    }

    @Override
    public boolean allowsBackNavigation() {
        int from = viewPager.getCurrentItem();
        if (from > 0) {
            // On any page after the first, the back press is consumed and the page change is
            // posted to the pager's queue. For example, from page 2 it moves to page 1 and returns
            // false. Only on page 0 does returning true let the back press through.
            viewPager.post(() -> navigateBack(this));
            return false;
        } else {
            return true;
        }
    }

    private static void navigateBack(NavigationFlowFragment fragment) {
        fragment.goToPreviousPage();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        title = arguments.getString("title");
        pages = arguments.getParcelableArrayList("models");
        // Defaults to true when the key is absent, matching newInstance.
        requireToolbar = arguments.getBoolean("requireToolbar", true);
    }
}
