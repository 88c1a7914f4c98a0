/*
 * Adds Hilt injection to DashboardPagerContainerFragment, which builds on
 * BaseNavigationPagerFragment. The onAttach overloads first make sure a context wrapper exists,
 * then inject the fragment once through DashboardPagerContainerComponent. That component comes
 * from a FragmentComponentManager created lazily and only once under a lock. The wrapper is also
 * what getContext returns, the layout inflater is cloned onto a wrapped context, and the default
 * view-model factory is Hilt's, with the superclass factory as the fallback.
 */
package com.dorvolin.footytips.presentation.dashboard.view.fragment.newDesign;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.dorvolin.footytips.presentation.view.fragment.base.BaseNavigationPagerFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import newdesigninjectors.DashboardPagerContainerComponent;

public abstract class Hilt_DashboardPagerContainerFragment<B extends ViewBinding> extends BaseNavigationPagerFragment<B> implements GeneratedComponentManager<Object> {

  /** The ContextWrapper for this fragment's parent Activity, or null if not yet set. */
  private ContextWrapper componentContext;

  /** Whether getContext() keeps returning the wrapper while the fragment is detached. */
  private boolean componentAllowed;

  /**
   * Volatile, together with componentManagerLock, makes the lazy creation in componentManager
   * happen at most once, even across threads.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * Callers are onAttach and getContext. The null test makes repeat calls cheap and keeps the
   * first wrapper and the first componentAllowed value.
   */
  private void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      componentAllowed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    // The first call, from inject, creates the component manager if it does not exist yet.
    return componentManager().generatedComponent();
  }

  /** Lazily creates the {@link FragmentComponentManager} for this fragment. */
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      // Locking only when the field is null keeps later calls free of synchronization once the
      // manager exists.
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
    // Guards against double injection, since onAttach(Context) and onAttach(Activity) both call
    // this method.
    if (!injected) {
      injected = true;
      ((DashboardPagerContainerComponent) generatedComponent()).injectDashboardPagerContainerFragment(UnsafeCasts.<DashboardPagerContainerFragment>unsafeCast(this));
    }
  }

  /** Returns null while detached unless {@link #componentAllowed} is set. */
  @Override
  public Context getContext() {
    // Returns null while there is no host unless componentAllowed is set. componentAllowed is only
    // set together with the wrapper, so a fragment that never attached always gets null.
    if (super.getContext() == null && !componentAllowed) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt-provided view models come from Hilt's factory; any other request is forwarded to the
    // factory supplied by the superclass.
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
    // Clones the inflater so that views inflated for this fragment get a context that wraps the
    // inflater's own context and refers to this fragment.
    return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Holds any wrapper from an earlier attach; the check below needs it to belong to the same
    // activity, or it throws IllegalStateException.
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
