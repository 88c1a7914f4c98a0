/*
 * Adds Hilt injection to DashboardEditorialFragment on top of BaseMainFragment. The class is
 * package-private, so only code in this package can extend it. On attach it wraps the host context
 * and injects the fragment through DashboardEditorialComponent, which it gets from a
 * FragmentComponentManager built on first use. getContext, the layout inflater and the default
 * view-model factory then all work with Hilt-aware objects.
 */
package com.dorvolin.footytips.presentation.dashboard.view.fragment;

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

import dashboardinjectors.DashboardEditorialComponent;

abstract class Hilt_DashboardEditorialFragment<B extends ViewBinding> extends BaseMainFragment<B> implements GeneratedComponentManager<Object> {

  /** The ContextWrapper for this fragment's parent Activity, or null if not yet set. */
  private ContextWrapper componentContext;

  /** Whether getContext() keeps returning the wrapper while the fragment is detached. */
  private boolean componentAllowed;

  /**
   * Read outside the lock in componentManager; volatile makes a manager written by one thread
   * fully visible to the others.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  private void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // componentAllowed is only ever set here, next to the wrapper. Both keep their first values
      // for the fragment's lifetime, because nothing in the class clears them.
      componentAllowed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    // The first call creates the manager through componentManager, so a subclass's
    // createComponentManager override takes effect here.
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
    // The Context and Activity onAttach overloads each call this. Because the flag is flipped
    // first, the component injects the fragment at most once, even if both overloads run.
    if (!injected) {
      injected = true;
      ((DashboardEditorialComponent) generatedComponent()).injectDashboardEditorialFragment(UnsafeCasts.<DashboardEditorialFragment>unsafeCast(this));
    }
  }

  /** Returns null while detached unless {@link #componentAllowed} is set. */
  @Override
  public Context getContext() {
    // While detached, super.getContext() is null. The cached wrapper is then returned only when
    // componentAllowed was set; otherwise the result is null, as a plain fragment would give.
    if (super.getContext() == null && !componentAllowed) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory serves the view models it knows about and passes every other request to the
    // superclass factory.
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
    // The clone wraps the inflater's own context, so views inflated through it see a context tied
    // to this fragment.
    return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Taken before ensureComponentContext, so it is non-null only on a repeat attach; the check
    // then requires the same activity as before.
    ContextWrapper contextWrapper = componentContext;
    Preconditions.checkState(
        contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    ensureComponentContext();
    inject();
  }
}
