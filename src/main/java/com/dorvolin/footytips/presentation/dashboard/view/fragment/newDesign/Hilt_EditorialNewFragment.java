/*
 * Adds Hilt injection to EditorialNewFragment, a BaseMainFragment subclass. Each onAttach overload
 * makes sure the context wrapper exists and then injects the fragment through
 * EditorialNewComponent, at most once per instance. The component is taken from a
 * FragmentComponentManager created on first use under a lock. getContext hands out the wrapper,
 * layouts inflate against a wrapped context, and view models come from Hilt's factory, which falls
 * back to the superclass factory.
 */
package com.dorvolin.footytips.presentation.dashboard.view.fragment.newDesign;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.dorvolin.footytips.presentation.view.fragment.base.BaseMainFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import newdesigninjectors.EditorialNewComponent;

public abstract class Hilt_EditorialNewFragment<B extends ViewBinding> extends BaseMainFragment<B> implements GeneratedComponentManager<Object> {

  /** The ContextWrapper for this fragment's parent Activity, or null if not yet set. */
  private ContextWrapper componentContext;

  /** Whether getContext() keeps returning the wrapper while the fragment is detached. */
  private boolean componentAllowed;

  /**
   * Kept volatile so that a manager set inside the lock is seen fully built by threads that skip
   * the lock.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  private void ensureComponentContext() {
    // Runs the body only once; the first wrapper and its matching componentAllowed value stay in
    // place for the life of the fragment.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      componentAllowed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    // Delegates to the lazily created manager, so the component exists only once something asks
    // for it, normally inject during attach.
    return componentManager().generatedComponent();
  }

  /** Lazily creates the {@link FragmentComponentManager} for this fragment. */
  public final FragmentComponentManager componentManager() {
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
   * Override this method to customize the way your {@link FragmentComponentManager} instance is created.
   *
   * @see FragmentComponentManager
   * @see #componentManager()
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void inject() {
    // Set before the component call, so neither a second onAttach overload nor a later call
    // injects the fragment again.
    if (!injected) {
      injected = true;
      ((EditorialNewComponent) generatedComponent()).injectEditorialNewFragment(UnsafeCasts.<EditorialNewFragment>unsafeCast(this));
    }
  }

  /** Returns null while detached unless {@link #componentAllowed} is set. */
  @Override
  public Context getContext() {
    // Gives null while detached unless componentAllowed is set; when it is set, the wrapper cached
    // at the earlier attach is returned.
    if (super.getContext() == null && !componentAllowed) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hands Hilt the superclass factory as its fallback, so view models Hilt does not supply are
    // still created as before.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated with the cloned inflater get a context that wraps the inflater's own context
    // and is bound to this fragment.
    return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = componentContext;
    // Throws IllegalStateException if an existing wrapper belongs to a different activity from the
    // one now attaching. A null wrapper, as on the first attach, always passes.
    Preconditions.checkState(
        contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    ensureComponentContext();
    inject();
  }
}
