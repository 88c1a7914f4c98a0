package com.dorvolin.footytips.presentation.view.activity;

/**
 * Base of the video player screen: its Hilt activity component serves the fragments it hosts and
 * the view models it creates; the screen has no fields of its own to inject.
 */
public abstract class BaseVideoActivity extends BaseActivity {
    @Override
    protected void inject() {
    }
}
