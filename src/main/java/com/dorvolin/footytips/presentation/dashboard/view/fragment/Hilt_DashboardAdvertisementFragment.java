/*
 * Adds Hilt dependency injection to a DashboardPagerModelFragment subclass. When the fragment
 * attaches, it wraps the host context, lazily builds a FragmentComponentManager, and has
 * DashboardAdvertisementComponent inject the DashboardAdvertisementFragment once. After that,
 * getContext and the layout inflater hand out wrapped contexts, and the default view-model factory
 * goes through Hilt, so views and view models made by the fragment reach the same component.
 */
package com.dorvolin.footytips.presentation.dashboard.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dashboardinjectors.DashboardAdvertisementComponent;

public abstract class Hilt_DashboardAdvertisementFragment<B extends ViewBinding> extends DashboardPagerModelFragment<B> implements GeneratedComponentManager<Object> {

  /** The ContextWrapper for this fragment's parent Activity, or null if not yet set. */
  private ContextWrapper componentContext;

  /** Whether getContext() keeps returning the wrapper while the fragment is detached. */
  private boolean componentAllowed;

  /**
   * Volatile so that the double-checked creation in componentManager hands a fully built manager
   * to other threads.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * Builds the wrapper only on the first call and caches it. componentAllowed is read at the same
   * moment, so it stays false until a wrapper exists.
   */
  private void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      componentAllowed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /** Lazily creates the {@link FragmentComponentManager} for this fragment. */
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      // The second null check inside the lock stops two racing threads from each creating a
      // manager.
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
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
    // Both onAttach overloads call inject, and this flag limits injection to one pass per
    // instance. It is set before injecting, so an injection that throws is not retried.
    if (!injected) {
      injected = true;
      ((DashboardAdvertisementComponent) generatedComponent()).injectDashboardAdvertisementFragment(UnsafeCasts.<DashboardAdvertisementFragment>unsafeCast(this));
    }
  }

  /** Returns null while detached unless {@link #componentAllowed} is set. */
  @Override
  public Context getContext() {
    // Before the first attach, componentAllowed is still false, so this returns null. After a
    // detach, the cached wrapper is returned only if the flag was set.
    if (super.getContext() == null && !componentAllowed) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is passed as the fallback for view models that Hilt does not supply.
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
    return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = componentContext;
    // componentContext is read before ensureComponentContext runs. The check therefore compares a
    // wrapper from an earlier attach with the new activity and throws IllegalStateException if
    // they differ.
    Preconditions.checkState(
        contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    ensureComponentContext();
    inject();
  }
}
