package com.dorvolin.footytips.presentation.view.fragment.base;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvolin.footytips.R;
import com.dorvolin.footytips.presentation.view.activity.MainActivity;
import com.dorvolin.footytips.presentation.view.dialog.EspnDialogFragment;
import com.dorvolin.footytips.presentation.view.fragment.BaseFragment;

import loader.LoaderHost;
import v8.AppUiHost;

/**
 * Base class for fragments hosted directly by {@link MainActivity}; keeps the activity's
 * toolbar in sync with the fragment.
 */
public abstract class BaseMainFragment<B extends ViewBinding> extends BaseFragment<B> implements LoaderHost {

    /**
     * Last title given to setTitle and passed on by updateToolbarState. It is null until a title
     * is set.
     */
    @Nullable
    private String title;

    /**
     * Hides the activity's loader.
     */
    public void hideLoader() {
        // Assumes the host is MainActivity. When detached, getActivity is null and nothing
        // happens.
        MainActivity activity = ((MainActivity) getActivity());

        if (activity != null) {
            activity.hideLoader();
        }
    }

    protected abstract boolean isPagerMode();

    /**
     * Logs the user out through the host activity, which clears the session and shows the splash
     * screen. Nothing happens when detached.
     */
    protected void logout() {
        if (getActivity() instanceof AppUiHost) {
            ((AppUiHost) getActivity()).logout();
        }
    }

    /**
     * Closes the soft keyboard (e.g. before a save).
     */
    protected void hideKeyboard() {
        MainActivity activity = ((MainActivity) getActivity());

        if (activity != null) {
            activity.hideKeyboard();
        }
    }

    protected boolean shouldShowHomeProfile() {
        return false;
    }

    protected boolean shouldShowCenteredLogo() {
        return false;
    }

    protected boolean shouldShowSearchIcon() {
        return false;
    }

    protected boolean shouldShowProfileImage() {
        return false;
    }

    /**
     * True only when a subclass returns a page index other than -1.
     */
    public boolean hasToolbar() {
        return getDefaultPageIndex() != -1;
    }

    /*
     * Called when the enter animation ends.
     */
    protected void onEnterAnimationEnd() {
        // Non-pager fragments apply the toolbar after the enter animation finishes. Pager
        // fragments apply it when the animation starts.
        if (!isPagerMode()) {
            updateToolbarState();
        }
    }

    /**
     * Called when the enter animation starts.
     */
    protected void onEnterAnimationStart() {
        if (isPagerMode()) {
            updateToolbarState();
        }
    }

    /**
     * Pushes this fragment's toolbar configuration to the activity.
     */
    public void updateToolbarState() {
        // Guards toolbar updates that arrive while the fragment is not attached, such as animation
        // callbacks.
        if (!isAdded()) {
            return;
        }

        MainActivity activity = ((MainActivity) getActivity());
        if (activity != null) {
            activity.configureToolbar(
                    isPagerMode(),
                    getTitle(),
                    getDefaultPageIndex(),
                    shouldShowCenteredLogo(),
                    shouldShowProfileImage(),
                    shouldShowHomeProfile(),
                    shouldShowSearchIcon());
        }
    }

    public void applyPreferredTheme() {
        MainActivity activity = ((MainActivity) getActivity());
        // Only fragments that prefer the light theme switch the activity to it. The default of null
        // means no preference.
        if (activity != null && getPrefersLightTheme() != null) {
            activity.applyTheme(true);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs on every create, including re-creation from saved state.
        applyPreferredTheme();
        logger.logFragment("base_fragment", getClass().getSimpleName());
    }

    @Override
    public Animator onCreateAnimator(int transit, boolean enter, int nextAnimRes) {
        // A resource id of 0 means no animator.
        Animator anim = (nextAnimRes != 0) ? AnimatorInflater.loadAnimator(getContext(), nextAnimRes) : null;

        if (anim != null && enter) {
            anim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    onEnterAnimationStart();
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    onEnterAnimationEnd();
                }
            });
        } else if (enter) {
            // Entering without an animator updates the toolbar at once. Exits never touch it.
            updateToolbarState();
        }

        return anim;
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnimRes) {
        Animation anim = null;

        // fade_in and fade_out are animator resources, handled by onCreateAnimator. Skipping them
        // returns null, so they are never loaded as view animations and cause no toolbar update
        // from here.
        if (nextAnimRes != R.animator.fade_in && nextAnimRes != R.animator.fade_out) {
            if (nextAnimRes != 0) {
                anim = AnimationUtils.loadAnimation(getContext(), nextAnimRes);
            }

            if (anim != null && enter) {
                anim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        onEnterAnimationStart();
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        onEnterAnimationEnd();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
            } else if (enter) {
                // Entering without a view animation updates the toolbar at once.
                updateToolbarState();
            }
        }
        return anim;
    }

    /**
     * @return page index for this fragment, or -1 if it has none
     */
    public int getDefaultPageIndex() {
        return -1;
    }

    /** The main tabs now show the tab at this index. */
    public void onTabChanged(int tabIndex) {
    }

    public boolean allowsBackNavigation() {
        return true;
    }

    /**
     * @return true for a screen that stands at the root of the back stack, such as a tab's first
     * screen; null or false for one pushed on top of the dashboard
     */
    public Boolean isRootScreen() {
        return null;
    }

    public boolean isRoot() {
        return Boolean.TRUE.equals(isRootScreen());
    }

    public Boolean getPrefersLightTheme() {
        return null;
    }

    protected void setTitle(@Nullable String title) {
        // Stored for later toolbar updates, and also pushed to the activity right away when
        // attached.
        this.title = title;

        MainActivity activity = (MainActivity) getActivity();
        if (activity != null) {
            activity.setToolbarContextLabel(title);
        }
    }

    /**
     * Shows the activity's loader.
     */
    public void displayLoader() {
        MainActivity activity = ((MainActivity) getActivity());

        if (activity != null) {
            activity.showLoader();
        }
    }

    /**
     * Shows a dismissible confirmation dialog. Without a listener, the positive action navigates home.
     */
    protected void showSentDialog(int contentTitle, int contentText, @Nullable final EspnDialogFragment.EspnDialogListener listener) {
        // When no listener is given, the default one navigates home on the positive action and
        // ignores every other callback.
        new EspnDialogFragment.DialogBuilder(getActivity(), 1, 2)
                .setContentTitle(contentTitle)
                .setMessage(contentText)
                .setPositiveText(R.string.btn_text_dismiss)
                .setCancelMode(3)
                .show(requireActivity(), getChildFragmentManager(), "sentDialog", listener != null ? listener : new EspnDialogFragment.EspnDialogListener() {
                    @Override
                    public void onPositive(int requestCode) {
                        deepLinkNavigator.navigateHome();
                    }

                    @Override
                    public void onPositiveWithData(int requestCode, Object dataObj) {
                    }

                    @Override
                    public void onNegative(int requestCode) {
                    }

                    @Override
                    public void onCancelled(int requestCode) {
                    }
                });
    }

    /** Sets the title and pushes it to the toolbar at once. */
    protected void updateTitle(@Nullable String title) {
        setTitle(title);
        updateToolbarState();
    }

    protected @Nullable String getTitle() {
        return title;
    }
}
