/*
 * Connects a dialog fragment to Hilt. generatedComponent builds the fragment component through a
 * lazily created manager. The first attach wraps the host context and injects the fragment's
 * fields, and getContext and the layout inflater then hand out that wrapped context. The wrapper
 * is kept across attaches, which is why a second attach must be to the same activity.
 */
package com.dorvolin.footytips.presentation.tipping.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.dorvolin.footytips.presentation.view.dialog.BaseDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import injection.MatchPreviewFragmentInjector;

/**
 * Hilt base for MatchPreviewFragment, a dialog: its component, a wrapped context and one field
 * injection on the first attach.
 */
public abstract class Hilt_MatchPreviewFragment<B extends ViewBinding> extends BaseDialogFragment<B>
        implements GeneratedComponentManager<Object> {
    /**
     * Volatile plus the lock let generatedComponent create the manager at most once, even across
     * threads.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private ContextWrapper componentContext;
    /**
     * Read once, when the context is first initialised; when true, getContext keeps returning the
     * wrapper after the fragment is detached.
     */
    private boolean disableGetContextFix;
    private boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    private void initComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    private void injectOnce() {
        if (!injected) {
            // The flag is set before injecting, so calls from both onAttach overloads inject only
            // once. The cast requires this fragment to be a MatchPreviewFragment.
            injected = true;
            ((MatchPreviewFragmentInjector) generatedComponent())
                    .injectMatchPreview(UnsafeCasts.<MatchPreviewFragment>unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Before the first attach the wrapper does not exist and the flag is false, so this
        // returns null.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated here get a context wrapped by the component manager rather than the plain
        // host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // componentContext is null only on the first attach. On any later attach it must resolve
        // to this same activity, or checkState throws an IllegalStateException with this message.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        injectOnce();
    }
}
