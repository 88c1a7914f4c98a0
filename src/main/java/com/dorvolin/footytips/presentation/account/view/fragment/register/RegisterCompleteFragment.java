/*
 * Shows the screen reached after registering: a background image chosen from the app config and
 * three buttons that lead to creating a competition, finding one, or going home. Field injection
 * comes through its Hilt base, and view lookup and click wiring come from the matching
 * _ViewBinding class. Once the view exists, it passes itself, wrapped in a FragmentViewListener,
 * to the injected ConfigUseCase; setConfig is its ConfigurableView hook for an AppConfig.
 */
package com.dorvolin.footytips.presentation.account.view.fragment.register;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import analytics.AnalyticsEvent;

import butterknife.BindView;
import butterknife.OnClick;

import listener.ConfigurableView;

import com.dorvolin.footytips.R;
import com.dorvolin.footytips.presentation.competition.view.fragment.MyCompetitionsFragment;
import com.squareup.picasso.Picasso;

import callback.FragmentViewListener;

import usecase.ConfigUseCase;

import javax.inject.Inject;

import config.AppConfig;

import bindings.RegisterCompleteBinding;

import util.StringUtils;

public class RegisterCompleteFragment
        extends Hilt_RegisterCompleteFragment<RegisterCompleteBinding>
        implements ConfigurableView {

    @Inject
    ConfigUseCase eventTracker;

    @Inject
    Picasso imageLoader;

    @BindView(R.id.background_image)
    ImageView backgroundImage;

    /**
     * Creates a new instance of this fragment.
     *
     * @return RegisterCompleteFragment instance
     */
    public static RegisterCompleteFragment newInstance() {
        return new RegisterCompleteFragment();
    }

    @Override
    protected boolean isPagerMode() {
        return false;
    }

    @OnClick(R.id.buttonCreateACompetition)
    void setButtonCreateACompetition() {
        // Passes the BACK_STACK_CREATE_COMP back-stack name, unlike the find button, which passes
        // none, and the solo button, which simply goes home.
        deepLinkNavigator.navigateTo("footytips://deep-link/createcompetition", "BACK_STACK_CREATE_COMP");
    }

    @OnClick(R.id.buttonFindACompetition)
    void setButtonFindACompetition() {
        deepLinkNavigator.navigateTo(MyCompetitionsFragment.getDeepLink());
    }

    @OnClick(R.id.buttonGoSolo)
    void setButtonGoSolo() {
        deepLinkNavigator.navigateHome();
    }

    @Override
    protected RegisterCompleteBinding createBinding(LayoutInflater inflater, ViewGroup container,
                                                     boolean attachToRoot) {
        return RegisterCompleteBinding.inflate(inflater, container, attachToRoot);
    }

    @Override
    public void setConfig(AppConfig config) {
        // Does nothing until the binding has set backgroundImage, so a config that arrives before
        // the view exists or after unbind is dropped.
        if (backgroundImage == null) {
            return;
        }

        String bgUrl = config.getRegistrationImage();
        if (StringUtils.isEmpty(bgUrl)) {
            // load from res
            backgroundImage.setImageResource(R.drawable.background_players);
        } else {
            // A non-empty URL is loaded by Picasso with the bundled players image as the error
            // fallback, so both branches end up showing an image.
            imageLoader.load(bgUrl)
                    .error(R.drawable.background_players)
                    .into(backgroundImage);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Tracked on every resume, so coming back to this screen logs the join event again.
        analytics.track(new AnalyticsEvent("join"));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        eventTracker.request(new FragmentViewListener(this));
    }


}
