/*
 * Shared base for the registration screens. On create it gets the OneID login/register view model
 * scoped to this fragment and sends each register result to onRegisterResult. On every resume it
 * reloads the registration model, and it saves and restores the view model's state along with the
 * fragment's instance state. Dialog callbacks are funnelled into two hooks, onDialogOptionSelected
 * and onDialogDismissedWithCode, which do nothing here, so subclasses override only what they
 * need.
 */
package com.dorvolin.footytips.presentation.account.view.fragment.register;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.dorvolin.footytips.presentation.account.OneIdLoginRegisterViewModel;
import com.dorvolin.footytips.presentation.dashboard.view.fragment.newDesign.DashboardPagerContainerFragment;
import com.dorvolin.footytips.presentation.view.fragment.base.BaseMainFragment;

import androidx.viewbinding.ViewBinding;

import account.RegisterModel;

import callback.DialogListener;

/**
 * Common logic for fragments involved in registering.
 */
public abstract class BaseRegisterFragment<B extends ViewBinding>
        extends BaseMainFragment<B> implements DialogListener {

    /**
     * Set in onCreate and null before it; loadRegistration, onSaveInstanceState and onViewCreated
     * all depend on it already being set.
     */
    protected OneIdLoginRegisterViewModel loginRegisterViewModel;

    // current registration state
    protected RegisterModel registration;

    /**
     * Evaluated per instance, so the log tag is the concrete subclass's simple name rather than
     * BaseRegisterFragment.
     */
    protected final String TAG = getClass().getSimpleName();

    /** How the OneID sign-in ended. */
    public interface OneIdListener {
        void onSuccess();

        void onCancel();
    }

    /** Signed in: home becomes the root screen. Cancelled: back to the previous screen. */
    protected OneIdListener listener = new OneIdListener() {
        @Override
        public void onSuccess() {
            deepLinkNavigator.navigateTo(DashboardPagerContainerFragment.homeDeepLink(), "BACK_STACK_ROOT");
        }

        @Override
        public void onCancel() {
            deepLinkNavigator.navigateBack();
        }
    };

    @Override
    protected boolean isPagerMode() {
        return false;
    }

    /** Hook called when the fragment is paused. */
    public void pauseRegistration() {
    }

    public void navigateToRegisterComplete() {
        deepLinkNavigator.navigateTo("footytips://deep-link/registercomplete", "BACK_STACK_ROOT");
    }

    /**
     * Takes the view model's current register entity, or a fresh RegisterModel when it has none,
     * so registration is non-null after this call; it runs on each onResume, replacing whatever
     * object was held before the pause.
     */
    public void loadRegistration() {
        registration = loginRegisterViewModel.getRegisterEntity();
        if (registration == null) {
            registration = new RegisterModel();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passing this fragment as the store gives each register fragment its own view model
        // instance, kept across configuration changes.
        loginRegisterViewModel = new ViewModelProvider(this)
                .get(OneIdLoginRegisterViewModel.class);

        loginRegisterViewModel.getShowRegister()
                .observe(this, this::onRegisterResult);
    }

    // Dialog answers: the picker and message dialogs' answers are passed on as DialogListener
    // calls (a picked item, or the code of the dialog that closed); by default nothing happens.

    @Override
    public void onPositive(int requestCode) {
        super.onPositive(requestCode);
        onDialogDismissedWithCode(requestCode);
    }

    @Override
    public void onPositiveWithData(int requestCode, Object data) {
        super.onPositiveWithData(requestCode, data);
        // A positive answer with data counts as a picked option; without data it is treated as a
        // plain close with the same request code.
        if (data != null) {
            onDialogOptionSelected(requestCode, data);
        } else {
            onDialogDismissedWithCode(requestCode);
        }
    }

    @Override
    public void onNegative(int requestCode) {
        super.onNegative(requestCode);
        onDialogDismissedWithCode(requestCode);
    }

    @Override
    public void onCancelled(int requestCode) {
        super.onCancelled(requestCode);
        onDialogDismissedWithCode(requestCode);
    }

    @Override
    public void onAlertTypeSelected(String alertType) {
    }

    @Override
    public void onAlertDialogDismissed() {
    }

    @Override
    public void onDialogDismissed() {
    }

    @Override
    public void onDialogDismissedWithCode(int what) {
    }

    @Override
    public void onDialogOptionSelected(int type, Object item) {
    }

    /** The register step's outcome (true: registered, the register-complete screen follows). */
    protected void onRegisterResult(@Nullable Boolean registered) {
        // Only logs here; a null result is written as "null" by the string concatenation.
        logger.log(Log.DEBUG, TAG, "OneId - register result " + registered);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Called after super.onPause, so subclasses overriding the empty hook run with the base
        // pause already done.
        pauseRegistration();
    }

    @Override
    public void onResume() {
        super.onResume();

        loadRegistration();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Writes the view model's state into the same bundle that onViewCreated later passes to
        // restoreState.
        loginRegisterViewModel.saveState(outState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Restored before super.onViewCreated so view setup in the base classes and subclasses
        // sees the restored state; on a first creation savedInstanceState is null and is passed
        // through unchanged.
        loginRegisterViewModel.restoreState(savedInstanceState);

        super.onViewCreated(view, savedInstanceState);
    }

}
