package com.dorvolin.footytips.presentation.view.activity;

import di.LaunchActivityComponent;

/** Base of the launch screen: injects it from its Hilt activity component. */
public abstract class BaseLaunchActivity extends BaseActivity {
    @Override
    protected void inject() {
        ((LaunchActivityComponent) generatedComponent()).inject((LaunchActivity) this);
    }
}
