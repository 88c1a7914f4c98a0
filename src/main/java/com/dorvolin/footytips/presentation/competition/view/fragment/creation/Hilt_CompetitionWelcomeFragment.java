/*
 * Injects dependencies into CompetitionWelcomeFragment, a BaseCreateCompetitionPagerFragment.
 * Attaching builds a context wrapper from the host context and this fragment. injectOnce then
 * casts the fragment component to CompetitionWelcomeComponent and injects the subclass, guarded so
 * it happens once per instance. The component comes from a FragmentComponentManager created lazily
 * under a lock, and getContext, onGetLayoutInflater and getDefaultViewModelProviderFactory all go
 * through the wrapper or Hilt.
 */
package com.dorvolin.footytips.presentation.competition.view.fragment.creation;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import injection.CompetitionWelcomeComponent;

abstract class Hilt_CompetitionWelcomeFragment<B extends ViewBinding> extends BaseCreateCompetitionPagerFragment<B>
    implements GeneratedComponentManager<Object> {
  /**
   * Stays null until the first attach; once made it is never replaced, even after detach.
   */
  private ContextWrapper componentContext;
  /**
   * Captured from the host context together with the wrapper; while false, getContext returns null
   * whenever the fragment has no host.
   */
  private boolean disableGetContextFix;
  private volatile FragmentComponentManager componentManager;
  private final Object componentManagerLock = new Object();
  private boolean injected = false;

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  /**
   * Double-checked locking: the volatile field lets callers skip the lock after the manager
   * exists, while the inner check prevents a second manager.
   */
  public final FragmentComponentManager getComponentManager() {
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
   * Called only from getComponentManager, under the lock and only while no manager exists.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void injectOnce() {
    if (!injected) {
      injected = true;
      ((CompetitionWelcomeComponent) generatedComponent()).inject((CompetitionWelcomeFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    } else {
      initializeComponentContext();
      // If getContext is called before this class's onAttach code runs, such as from within
      // super.onAttach, the wrapper is built here on demand.
      return componentContext;
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    injectOnce();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater,
            this));
  }

  @Override
  @CallSuper
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // An existing wrapped context must belong to the activity this fragment is attached to.
    ContextWrapper wrapper = componentContext;
    // A wrapper tied to a different activity means the instance was reused across hosts, which
    // this rejects with IllegalStateException.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initializeComponentContext();
    injectOnce();
  }
}
