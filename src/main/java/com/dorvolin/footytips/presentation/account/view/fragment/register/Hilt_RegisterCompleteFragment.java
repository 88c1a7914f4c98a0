/*
 * Dependency-injection base for RegisterCompleteFragment. It lazily builds one
 * FragmentComponentManager per fragment and wraps the fragment's context and layout inflater so
 * lookups go through the Hilt component. It injects the fragment's fields on attach. Both onAttach
 * overloads run initContext before injectFragment, so the wrapped context exists before injection,
 * and the ViewModel factory is Hilt's fragment factory built around the inherited one.
 */
package com.dorvolin.footytips.presentation.account.view.fragment.register;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dorvolin.footytips.presentation.view.fragment.base.BaseMainFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import di.RegisterCompleteFragment_GeneratedInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_RegisterCompleteFragment<B extends ViewBinding> extends BaseMainFragment<B>
        implements GeneratedComponentManager<Object> {
    private ContextWrapper componentContext;

    private boolean hasInjectedContext;

    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: the volatile field lets the unlocked first check see only a
        // fully built manager, and the second check under the lock stops two threads from each
        // creating one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates the component manager for this fragment.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    private void initContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Computed once, with the wrapper; getContext reads it to decide whether to hand out
            // the wrapper even when the fragment has no host context.
            hasInjectedContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    protected void injectFragment() {
        if (!injected) {
            // Set before injecting so a later attach, including the other onAttach overload, does
            // not inject the fields a second time.
            injected = true;
            ((RegisterCompleteFragment_GeneratedInjector) generatedComponent()).injectRegisterCompleteFragment((RegisterCompleteFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Before attach, super.getContext() is null and the method returns null like a plain
        // fragment unless hasInjectedContext is true; otherwise it builds the wrapper on demand.
        if (super.getContext() == null && !hasInjectedContext) {
            return null;
        }
        initContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a context wrapper, so views inflated for this fragment resolve
        // through this fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    // Ensures that the FragmentComponentManager isn't used with a different activity context.
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // On first attach componentContext is null and the check passes; a later attach to a
        // different activity than the one behind the wrapped context fails here.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext)
                        == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContext();
        injectFragment();
    }
}
