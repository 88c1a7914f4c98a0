/*
 * Sets up Hilt injection for CompetitionMemberFragment, extending BaseMainFragment. When attached
 * it creates one context wrapper and injects the fragment a single time through
 * CompetitionMemberFragmentComponent. That component comes from a FragmentComponentManager that is
 * made lazily and cached under a lock. getContext returns the wrapper, the layout inflater is
 * cloned with it, and view models go through Hilt's default factory.
 */
package com.dorvolin.footytips.presentation.competition.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dorvolin.footytips.presentation.view.fragment.base.BaseMainFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import di.CompetitionMemberFragmentComponent;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_CompetitionMemberFragment<B extends androidx.viewbinding.ViewBinding>
        extends BaseMainFragment<B> implements GeneratedComponentManager<Object> {
    /**
     * The unlocked read relies on volatile to see a manager fully built by another thread.
     */
    private volatile FragmentComponentManager componentManagerCache;
    private final Object componentManagerLock = new Object();
    private ContextWrapper baseContext;
    /**
     * A true value keeps getContext returning the wrapper after the host context is gone.
     */
    private boolean getContextFixed;
    /**
     * Both onAttach overloads call inject, and this flag makes only the first one act.
     */
    private boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    
    }

    public final FragmentComponentManager getComponentManager() {
        if (componentManagerCache == null) {
            synchronized (componentManagerLock) {
                // Rechecked under the lock so concurrent first calls share one manager.
                if (componentManagerCache == null) {
                    componentManagerCache = createComponentManager();
                
                }
            }
        }
        return componentManagerCache;
    }

    /**
     * Creates the component manager.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /** Returns a nullable injected {@link android.content.Context}. */
    @Override
    public Context getContext() {
        // With no host context and the flag false, for example before attach, null is returned.
        if (super.getContext() == null && !getContextFixed) {
            return null;
        }
        initBaseContext();
        return baseContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory is placed in front of the default one for this fragment's view models.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    private void initBaseContext() {
        if (baseContext == null) {
            // Created on the first call only; its context and the flag come from the first host.
            baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            getContextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        
        }
    }

    @Override
    public void onAttach(Context context) {
        // super.onAttach must run first so super.getContext() is non-null here.
        super.onAttach(context);
        initBaseContext();
        inject();
    
    }

    /**
     * Injects this fragment once.
     */
    protected void inject() {
        if (!injected) {
            // Set before injecting, so repeat calls are no-ops. The cast of this throws unless the
            // object is a CompetitionMemberFragment.
            injected = true;
            ((CompetitionMemberFragmentComponent) generatedComponent())
                    .inject((CompetitionMemberFragment) UnsafeCasts.<CompetitionMemberFragment> unsafeCast(this));
        
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated with this clone receive the wrapper, which connects them to the
        // fragment's components.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    
    }

    @SuppressWarnings("deprecation") // Fragment.onAttach(Activity) is deprecated
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper baseContext = this.baseContext;
        // Attaching again to an activity other than the wrapper's own makes this check throw.
        Preconditions.checkState(baseContext == null || FragmentComponentManager.findActivity(baseContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initBaseContext();
        inject();
    
    }
}
