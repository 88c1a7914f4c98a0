package com.dorvolin.footytips.presentation.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.dorvolin.footytips.presentation.model.ErrorDisplayModel;
import com.dorvolin.footytips.presentation.view.dialog.ErrorHandler;
import com.dorvolin.footytips.presentation.view.dialog.EspnDialogFragment;

import a8.NavigationManager;
import analytics.Analytics;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import com.squareup.picasso.Picasso;
import image.PicassoProvider;
import com.google.android.gms.ads.admanager.AdManagerAdView;

import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;
import logging.Logger;

/**
 * Base of every screen fragment: inflates the fragment's view binding, binds its ButterKnife
 * views and clicks, and hands it the app's logger, analytics and deep-link navigator.
 */
public abstract class BaseFragment<B extends ViewBinding> extends Fragment implements EspnDialogFragment.EspnDialogListener {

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

    /** The ad views this screen shows; paused, resumed and destroyed with it. */
    protected final Set<AdManagerAdView> adViews = new HashSet<>();

    protected abstract B createBinding(LayoutInflater inflater, @Nullable ViewGroup container, boolean attach);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = createBinding(inflater, container, false);
        unbinder = ButterKnife.bind(this, binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        for (AdManagerAdView adView : adViews) {
            adView.resume();
        }
    }

    @Override
    public void onPause() {
        for (AdManagerAdView adView : adViews) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        for (AdManagerAdView adView : adViews) {
            adView.destroy();
        }
        adViews.clear();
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

    /** The app's image loader (Picasso). */
    public Picasso imageLoader() {
        return PicassoProvider.get(requireContext());
    }

    protected void showToast(String message) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show();
    }

    public Set<AdManagerAdView> getAdViews() {
        return adViews;
    }

    /** Whether a pull to refresh may reload this screen now. */
    public boolean canRefresh() {
        return true;
    }

    /** Reloads the screen's data (a pull to refresh). */
    public void onRefresh() {
    }

    /** A load started (true) or ended (false); screens show or hide their loader. */
    public void onLoading(boolean showLoader) {
    }

    /** The screen is shown again (its tab reselected, or the screen above it closed). */
    public void onFragmentResume() {
    }

    /**
     * A dialog this screen showed (with its child fragment manager) was confirmed; actionKey is
     * the dialog's request code.
     */
    public void onDialogAction(int actionKey) {
    }

    @Override
    public void onPositive(int requestCode) {
        onDialogAction(requestCode);
    }

    @Override
    public void onPositiveWithData(int requestCode, Object data) {
        onDialogAction(requestCode);
    }

    @Override
    public void onNegative(int requestCode) {
    }

    @Override
    public void onCancelled(int requestCode) {
    }

    /** A view model reported an error; by default it is shown in a dialog. */
    public void onError(ErrorDisplayModel error) {
        showError(error);
    }

    /** Shows an error in a dialog (nothing when the fragment is not added). */
    public void showError(ErrorDisplayModel error) {
        if (isAdded()) {
            ErrorHandler.create(requireContext()).show(this, null, error);
        }
    }

    /** Shows an error a screen's view model posted (as onError). */
    public void postError(ErrorDisplayModel error) {
        onError(error);
    }

    /** Focuses the field and opens the soft keyboard for it. */
    protected void showKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) requireContext().getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /** The states of the screen's content; see {@link ContentState}. */
    public ContentState loadingStateProvider() {
        return () -> {
            if (binding != null) {
                binding.getRoot().setVisibility(View.INVISIBLE);
            }
        };
    }

    /** The states a screen's content can be put in. */
    public interface ContentState {
        /** Nothing to show: the content is hidden. */
        void showEmpty();
    }

    /** The tag this screen logs under. */
    public String logTag() {
        return getClass().getSimpleName();
    }

    /** Shows a short message at the bottom of the screen. */
    protected void showMessage(String message) {
        o8.ErrorHelper.showMessage(message, getView());
    }
}
