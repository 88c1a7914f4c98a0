/*
 * Supplies Hilt injection for LadderFragment. Attaching the fragment builds a context wrapper tied
 * to a fragment component, then injects the fragment once through that component. The component
 * manager is created lazily under double-checked locking, and generatedComponent and
 * injectFragment both go through it. getContext and the layout inflater hand out wrapped contexts,
 * so views created from them can reach the same component. The injected flag stops the two
 * onAttach overloads from injecting twice.
 */
package com.dorvolin.footytips.presentation.ladders.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dorvolin.footytips.presentation.view.fragment.base.BasePagerFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import di.FragmentComponent;

import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_LadderFragment<B extends ViewBinding> extends BasePagerFragment<B> implements GeneratedComponentManager<Object> {
    /**
     * Wraps the base context together with this fragment; it is built once by ensureContextWrapper
     * and then returned by every later getContext call.
     */
    private ContextWrapper contextWrapper;
    private boolean injected;
    /**
     * Records the flag check made when the wrapper was built; getContext uses it to decide whether
     * to return null before a base context exists.
     */
    private boolean isContextReady;
    /**
     * Volatile so that the unlocked first check in getComponentManager sees a fully built manager
     * once another thread has published it.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock;

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models from the default factory go through Hilt's fragment factory, with the
        // superclass factory passed along as the fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    private void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            // Built from the base context only while no wrapper exists, so a second attach reuses
            // the first wrapper.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.isContextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager getComponentManager() {
        // The unlocked check skips the lock once the manager exists, and the check repeated inside
        // the lock stops two threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    /**
     * Subclasses can override this to supply a different manager; getComponentManager calls it at
     * most once.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    protected void injectFragment() {
        // Both onAttach overloads call this method, so the flag limits injection to a single time
        // per instance.
        if (!this.injected) {
            this.injected = true;
            ((FragmentComponent)this.generatedComponent()).inject((LadderFragment) UnsafeCasts.unsafeCast(this));
        }

    }

    @Override
    public Context getContext() {
        // Without a base context the wrapper is only built when the flag allows it
        if (super.getContext() == null && !this.isContextReady) {
            return null;
        } else {
            this.ensureContextWrapper();
            return this.contextWrapper;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = this.contextWrapper;
        // A wrapper left from an earlier attach must belong to the same activity, otherwise the
        // state check fails with the quoted message.
        Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContextWrapper();
        this.injectFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.ensureContextWrapper();
        this.injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned around a component-aware wrapper, so views inflated by this
        // fragment see the same component.
        return superInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superInflater, this));
    }

    protected Hilt_LadderFragment() {
        this.componentManagerLock = new Object();
        this.injected = false;
    }
}
