/*
 * Shows a web page inside the dashboard. newInstance stores the page address in the fragment
 * arguments, and onViewCreated reads it back and loads it into the layout's WebView once the view
 * exists.
 */
package com.dorvolin.footytips.presentation.dashboard.view.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import databinding.DashboardEditorialBinding;

public class DashboardEditorialFragment extends Hilt_DashboardEditorialFragment<DashboardEditorialBinding> {

    private static final String EDITORIAL_URL = "EDITORIAL_URL";

    /**
     * Creates the fragment with its address under the EDITORIAL_URL key; a null address is stored
     * as is, and loading is then skipped.
     */
    public static DashboardEditorialFragment newInstance(String editorialUrl) {
        Bundle args = new Bundle();
        args.putString(EDITORIAL_URL, editorialUrl);

        DashboardEditorialFragment fragment = new DashboardEditorialFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected boolean isPagerMode() {
        return true;
    }

    @Override
    protected DashboardEditorialBinding createBinding(
            LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return DashboardEditorialBinding.inflate(inflater, container, attachToRoot);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        logger().log(Log.DEBUG, "DashboardEditorialFragment", "onViewCreated");

        // Initialise the web view
        WebView webView = getBinding().webView;
        // requireArguments throws IllegalStateException if the fragment was built without
        // newInstance and so has no arguments.
        String editorialUrl = requireArguments().getString(EDITORIAL_URL);

        webView.getSettings().setJavaScriptEnabled(true);
        // With a WebViewClient set, links followed in the page open in this WebView instead of
        // being handed to another app.
        webView.setWebViewClient(new WebViewClient());
        if (editorialUrl != null) {
            webView.loadUrl(editorialUrl);
        }
    }
}
