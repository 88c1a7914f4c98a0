/*
 * Gives each screen a lazily built Hilt component manager and injects the screen once, before
 * super.onCreate, so injected fields are set before the rest of creation runs. Subclasses override
 * inject to use their own component type; the default casts the component to MainActivityComponent
 * and the screen to MainActivity. View models come from Hilt's activity factory, which wraps the
 * default factory.
 */
package com.dorvolin.footytips.presentation.view.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import di.MainActivityComponent;

/**
 * Base of the app's screens: builds the Hilt activity component and injects the screen before
 * onCreate; the main screen by default, other screens through their own inject().
 */
public abstract class BaseActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    private volatile ActivityComponentManager componentManager;
    private boolean injected;

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking on the volatile field builds one manager per activity even when
        // it is first reached from several threads.
        if (componentManager == null) {
            synchronized (this) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The flag keeps inject from running a second time on the same instance.
        if (!injected) {
            injected = true;
            inject();
        }
        super.onCreate(savedInstanceState);
    }

    protected void inject() {
        ((MainActivityComponent) generatedComponent()).inject((MainActivity) this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory builds Hilt view models and hands the others to the default factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
