/*
 * Adds Hilt injection to DashboardLeagueFragment, a DashboardPagerModelFragment subclass.
 * Attaching builds a context wrapper and, once, injects the fragment through
 * DashboardLeagueComponent, taken from a lazily created FragmentComponentManager. From then on,
 * getContext returns the wrapper, the layout inflater is rebound to a wrapped context, and view
 * models are created through Hilt's factory, so the fragment, its views and its view models share
 * one component.
 */
package com.dorvolin.footytips.presentation.dashboard.view.fragment.newDesign;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.dorvolin.footytips.presentation.dashboard.view.fragment.DashboardPagerModelFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import newdesigninjectors.DashboardLeagueComponent;

public abstract class Hilt_DashboardLeagueFragment<B extends ViewBinding> extends DashboardPagerModelFragment<B> implements GeneratedComponentManager<Object> {

  /** The ContextWrapper for this fragment's parent Activity, or null if not yet set. */
  private ContextWrapper componentContext;

  /** Whether getContext() keeps returning the wrapper while the fragment is detached. */
  private boolean componentAllowed;

  /**
   * Written at most once, inside componentManagerLock; volatile lets the unlocked first check in
   * componentManager see a complete object.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  private void ensureComponentContext() {
    // The wrapper is built once from the context the fragment framework reports. Later calls
    // return early, so a new host after a detach would not replace it here.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      componentAllowed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /** Lazily creates the {@link FragmentComponentManager} for this fragment. */
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Checked again under the lock, because another thread may have created the manager
        // between the unlocked check and entering the lock.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    // Asks the manager for this fragment's component; inject casts the result to
    // DashboardLeagueComponent.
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
    // The guard flag is flipped before the component call, so calls from both onAttach overloads,
    // or any later call, cannot inject twice.
    if (!injected) {
      injected = true;
      ((DashboardLeagueComponent) generatedComponent()).injectDashboardLeagueFragment(UnsafeCasts.<DashboardLeagueFragment>unsafeCast(this));
    }
  }

  /** Returns null while detached unless {@link #componentAllowed} is set. */
  @Override
  public Context getContext() {
    // Returns null only when the fragment has no host and componentAllowed is false; in every
    // other case it returns the cached wrapper, creating it first if needed.
    if (super.getContext() == null && !componentAllowed) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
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
    // Rebinds the inflater to a wrapper around its own context, so layouts inflated for this
    // fragment carry that wrapper.
    return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = componentContext;
    // Fails with IllegalStateException when the fragment, already wrapped for one activity, is
    // attached to another; a first attach passes because the wrapper is still null.
    Preconditions.checkState(
        contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    ensureComponentContext();
    inject();
  }
}
