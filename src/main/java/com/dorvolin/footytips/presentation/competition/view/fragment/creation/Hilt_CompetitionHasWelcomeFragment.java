/*
 * Hooks CompetitionHasWelcomeFragment into dependency injection with a
 * CompetitionHasWelcomeFragmentComponent reached through a lazily built FragmentComponentManager.
 * Attaching wraps the host context one time and injects one time. From then on, getContext and the
 * layout inflater use that wrapper, and view models are built by an injection-aware default
 * factory.
 */
package com.dorvolin.footytips.presentation.competition.view.fragment.creation;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import di.CompetitionHasWelcomeFragmentComponent;

/**
 * The ViewBinding type parameter leaves the binding to the subclass. injectOnce casts this to
 * CompetitionHasWelcomeFragment and throws ClassCastException for any other type.
 */
abstract class Hilt_CompetitionHasWelcomeFragment<B extends ViewBinding> extends BaseCreateCompetitionPagerFragment<B> implements GeneratedComponentManager<Object> {
    private ContextWrapper componentContext;
    private boolean hasHiltContext;
    /**
     * Volatile so the manager published by the double-checked lock is seen fully built.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object lock = new Object();
    private boolean injected = false;

    private void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final FragmentComponentManager getComponentManager() {
        // Once a manager exists, the outer check skips locking. The inner check stops two threads
        // that both saw null from building two managers.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectOnce() {
        // The flag is set ahead of inject, so the second onAttach overload's call is a no-op.
        if (!this.injected) {
            this.injected = true;
            ((CompetitionHasWelcomeFragmentComponent) generatedComponent()).inject((CompetitionHasWelcomeFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Returns null while the host context is null and the flag is false, for example after
        // detach with the fix enabled; otherwise it returns the wrapper.
        if (super.getContext() == null && !this.hasHiltContext) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle instance) {
        LayoutInflater result = super.onGetLayoutInflater(instance);
        // Cloning around a wrapper makes views inflated here resolve the fragment's component
        // context.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean hasChildParentBefore = true;
        // A wrapper from an earlier attach tied to another activity makes the check below throw;
        // for example, A, then B. On the first attach componentContext is null, so the check
        // passes.
        if (this.componentContext != null && FragmentComponentManager.findActivity(this.componentContext) != activity) {
            hasChildParentBefore = false;
        }
        Preconditions.checkState(hasChildParentBefore, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        injectOnce();
    }
}
