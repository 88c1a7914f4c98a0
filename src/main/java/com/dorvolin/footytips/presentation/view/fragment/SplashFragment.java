/*
 * Landing screen that offers a tutorial and a sign-up/login button, and can forward an email
 * carried in its arguments straight to the auth screen. newInstance stores the email; onCreate
 * reads it back, obtains the view model and opens the tutorial dialog while a preference flag is
 * unset. Each onResume tracks an analytics event, observes the view model's state and resumes the
 * injected helper, which is attached in onViewCreated and destroyed in onDestroyView. When a state
 * arrives with isEnabled true and an email is still pending, the fragment navigates to the auth
 * screen and clears the email so it happens once.
 */
package com.dorvolin.footytips.presentation.view.fragment;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import analytics.AnalyticsEvent2;

import config.AppConfig;

import com.dorvolin.footytips.R;
import com.dorvolin.footytips.presentation.account.view.adapter.OneIdAuthFragment;
import com.dorvolin.footytips.presentation.model.SplashViewModel;
import com.dorvolin.footytips.presentation.view.fragment.base.BaseMainFragment;


import javax.inject.Inject;

import databinding.FragmentSplashBinding;

import util.OneIdHelper;

public class SplashFragment extends Hilt_SplashFragment<FragmentSplashBinding> {

    //region Static
    private static final String KEY_TUTORIAL_SHOWN = "SplashTutorialShown2020";
    /**
     * Argument key written by newInstance and read back in onCreate.
     */
    private static final String KEY_ONE_ID_EMAIL = "oneIdEmail";

    @NonNull
    public static String buildDeepLink(String oneIdEmail) {
        return oneIdEmail != null && !TextUtils.isEmpty(oneIdEmail) ? "footytips://deep-link/splash?e=" + oneIdEmail
                : "footytips://deep-link/splash";
    }

    /**
     * The email may be null; onCreate reads it with a null default, so both cases give no pending
     * navigation.
     */
    @NonNull
    public static SplashFragment newInstance(String oneIdEmail) {
        SplashFragment fragment = new SplashFragment();
        Bundle args = new Bundle(1);
        args.putString(KEY_ONE_ID_EMAIL, oneIdEmail);
        fragment.setArguments(args);
        return fragment;
    }
    //endregion

    @BindView(R.id.buttonFindOutMore)
    Button findOutMoreButton;

    /**
     * Shown both in onViewCreated and on every state change from the view model.
     */
    @BindView(R.id.buttonOneIdAuth)
    Button buttonOneIdAuth;

    /**
     * Attached to this fragment in onViewCreated, resumed in each onResume and destroyed in
     * onDestroyView.
     */
    @Inject
    OneIdHelper presenter;

    /**
     * Read in onCreate to decide whether the tutorial still has to be shown.
     */
    @Inject
    SharedPreferences preferences;

    private SplashViewModel viewModel;
    /**
     * Kept in a field so the same observer instance is handed to observe on every resume.
     */
    private final Observer<AppConfig> splashStateObserver = this::onOneIdStateChanged;
    /**
     * Pending email; set to null after the first forward so later state emissions do not navigate
     * again.
     */
    private String oneIdEmail = null;


    /**
     * Forces a toolbar: the base default compares getDefaultPageIndex with -1, and the base index
     * is -1, so it would return false.
     */
    @Override
    public boolean hasToolbar() {
        return true;
    }

    /**
     * False makes BaseMainFragment push the toolbar state when the enter animation ends, not when
     * it starts.
     */
    @Override
    protected boolean isPagerMode() {
        return false;
    }

    @OnClick(R.id.buttonFindOutMore)
    public void clickFindOutMore() {
        showTutorial(true);
    }

    @OnClick(R.id.buttonOneIdAuth)
    public void clickSignUpLoginOneId() {
        // Null opens the auth screen with no email prefilled.
        deepLinkNavigator.deepNavigateTo(OneIdAuthFragment.deepLinkFor(null));
    }

    @Override
    protected FragmentSplashBinding createBinding(LayoutInflater inflater,
                                                  ViewGroup container, boolean attach) {
        return FragmentSplashBinding.inflate(inflater, container, attach);
    }

    public void onOneIdStateChanged(AppConfig config) {
        buttonOneIdAuth.setVisibility(View.VISIBLE);
        // Navigates only when an email is still pending and the delivered config reports
        // isEnabled.
        if (oneIdEmail != null && !TextUtils.isEmpty(oneIdEmail) && config.isEnabled()) {
            deepLinkNavigator.deepNavigateTo(OneIdAuthFragment.deepLinkFor(oneIdEmail));
            oneIdEmail = null;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // SplashTutorialFragment writes true under the same literal key once its view exists, so
        // the auto-shown tutorial, which uses fadeIn false, appears only until it has been
        // displayed once.
        if (!preferences.getBoolean(KEY_TUTORIAL_SHOWN, false)) {
            showTutorial(false);
        }

        viewModel = new ViewModelProvider(this).get(SplashViewModel.class);
        oneIdEmail = requireArguments().getString(KEY_ONE_ID_EMAIL, null);
    }

    @Override
    public void onDestroyView() {
        // The helper is released before the base class tears down the view.
        presenter.destroy();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        analytics.track(new AnalyticsEvent2("home", "landing"));
        // onOneIdStateChanged runs for each value the view model's state delivers to this owner.
        viewModel.loadSplashState().observe(this, splashStateObserver);
        presenter.resume();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        buttonOneIdAuth.setVisibility(View.VISIBLE);

        presenter.attachView(this);
    }

    /**
     * Opens the tutorial as a dialog in the child fragment manager under tag tutorialDialog;
     * fadeIn selects its theme.
     */
    private void showTutorial(boolean fadeIn) {
        SplashTutorialFragment fragment = SplashTutorialFragment.newInstance(fadeIn);
        fragment.show(getChildFragmentManager(), "tutorialDialog");
    }
}
