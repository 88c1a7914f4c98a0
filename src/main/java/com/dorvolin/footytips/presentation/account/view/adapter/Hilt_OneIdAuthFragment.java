/*
 * Adds Hilt dependency injection to a registration fragment. On attach it wraps the host context
 * and lazily builds one FragmentComponentManager. It then injects itself once through the
 * FragmentComponent that manager produces. getContext and the layout inflater both hand out the
 * wrapping context, so views and lookups see the injected component. The default ViewModel factory
 * is routed through Hilt's fragment factory, which falls back to the inherited one.
 */
package com.dorvolin.footytips.presentation.account.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.dorvolin.footytips.presentation.account.view.fragment.register.BaseRegisterFragment;

import contract.FragmentComponent;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_OneIdAuthFragment <B extends ViewBinding> extends BaseRegisterFragment<B> implements GeneratedComponentManager<Object> {
    /**
     * Volatile so the unlocked null check in getComponentManager sees a fully built manager that
     * another thread published.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    private ContextWrapper contextWrapper;

    private boolean hasHiltContext;

    /**
     * Guards injectFragment so that when both onAttach overloads run, the fragment is injected
     * only once.
     */
    private boolean injected = false;

    /**
     * Builds the wrapper only on the first call; later calls keep that first wrapper, and it is
     * what the onAttach(Activity) check compares against.
     */
    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Double-checked locking: once the manager exists, the fast path skips the lock, and the
     * second check under componentLock stops two threads from each creating one.
     */
    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectFragment() {
        // The flag is set before the inject call, so a re-entrant call during injection does not
        // inject a second time.
        if (!injected) {
            injected = true;
            ((FragmentComponent) generatedComponent()).inject(UnsafeCasts.<OneIdAuthFragment>unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // When the fragment has no base context and the get-context fix is on, this returns null
        // instead of a stale wrapper; with the fix disabled, the old wrapper is still returned.
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with the wrapping context lets views inflated by this fragment find
        // the Hilt component through their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Rejects attaching to a second activity once a wrapper exists for the first, since the
        // cached wrapper and injected members would belong to the old activity.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectFragment();
    }
}
