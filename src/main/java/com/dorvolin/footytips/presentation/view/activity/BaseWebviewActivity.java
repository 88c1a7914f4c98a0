package com.dorvolin.footytips.presentation.view.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.dorvolin.footytips.R;

/**
 * Base of the web page screen: shows activity_webview, whose container the screen fills with the
 * page's fragment; its Hilt activity component serves that fragment, and the screen has no fields
 * of its own to inject.
 */
public abstract class BaseWebviewActivity extends BaseActivity {
    @Override
    protected void inject() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
    }
}
