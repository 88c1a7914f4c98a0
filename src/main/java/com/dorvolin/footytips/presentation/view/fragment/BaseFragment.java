package com.dorvolin.footytips.presentation.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import com.dorvolin.footytips.presentation.model.ErrorDisplayModel;
import com.dorvolin.footytips.presentation.view.dialog.ErrorHandler;
import com.google.android.gms.ads.admanager.AdManagerAdView;

import java.util.LinkedHashSet;
import java.util.Set;

import a8.NavigationManager;
import analytics.Analytics;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import javax.inject.Inject;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import logging.Logger;
import o8.ErrorHelper;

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

    /** The ad slots of this screen's view; destroyed with the view. */
    protected final Set<AdManagerAdView> adViews = new LinkedHashSet<>();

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
        for (AdManagerAdView adView : adViews) {
            adView.destroy();
        }
        adViews.clear();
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

    /** Shows a short message at the bottom of the screen. */
    protected void showMessage(String message) {
        ErrorHelper.showMessage(message, getView());
    }

    /** The tag this screen logs under. */
    public String logTag() {
        return getClass().getSimpleName();
    }

    /** Logs an error and shows it in the error dialog; nothing while the fragment is not added. */
    public void handleError(@Nullable ErrorDisplayModel error) {
        if (error == null || !isAdded()) {
            return;
        }
        if (error.getThrowable() != null) {
            logger.logError(error.getThrowable(), logTag(), String.valueOf(error.getMessage()));
        }
        ErrorHandler.create(requireContext()).show(this, null, error);
    }

    /** Called when this screen's tab or page is selected again. */
    public void onSelected() {
    }

    /** Observer that passes on the non-null values of a LiveData to a callback. */
    public static class ObserverWrapper<T> implements Observer<T> {
        private final Function1<? super T, Unit> callback;

        public ObserverWrapper(Function1<? super T, Unit> callback) {
            this.callback = callback;
        }

        @Override
        public void onChanged(T value) {
            if (value != null) {
                callback.invoke(value);
            }
        }
    }
}
