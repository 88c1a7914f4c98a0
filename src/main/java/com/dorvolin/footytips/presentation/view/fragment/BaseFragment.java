package com.dorvolin.footytips.presentation.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import a8.NavigationManager;
import analytics.Analytics;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import javax.inject.Inject;
import logging.Logger;

/**
 * Base of every screen fragment: inflates the fragment's view binding, binds its ButterKnife
 * views and clicks, and hands it the app's logger, analytics and deep-link navigator.
 */
public abstract class BaseFragment<B extends ViewBinding> extends Fragment {

    @Inject
    protected Logger logger;

    @Inject
    protected Analytics analytics;

    @Inject
    protected NavigationManager deepLinkNavigator;

    @Nullable
    private B binding;

    @Nullable
    private Unbinder unbinder;

    protected abstract B createBinding(LayoutInflater inflater, @Nullable ViewGroup container, boolean attach);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = createBinding(inflater, container, false);
        unbinder = ButterKnife.bind(this, binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        binding = null;
    }

    /** The view binding while the view exists, else null. */
    @Nullable
    public B getBinding() {
        return binding;
    }

    /** The view binding; only between onCreateView and onDestroyView. */
    @NonNull
    public B requireBinding() {
        if (binding == null) {
            throw new IllegalStateException(getClass().getSimpleName() + " has no view");
        }
        return binding;
    }

    public Logger logger() {
        return logger;
    }

    public NavigationManager navigator() {
        return deepLinkNavigator;
    }

    protected void showToast(String message) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show();
    }
}
