/*
 * Connects BracketLandingFragment to its Hilt dependency component. The fragment's context and
 * layout inflater are wrapped by FragmentComponentManager, the manager itself is built lazily
 * under a lock, and BracketLandingComponent performs the injection. Both onAttach overloads first
 * build the context wrapper and then call inject, which injects only once per instance.
 */
package com.dorvolin.footytips.presentation.brackets.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dorvolin.footytips.presentation.view.fragment.base.BaseMainFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import di.BracketLandingComponent;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_BracketLandingFragment<B extends ViewBinding> extends BaseMainFragment<B>
    implements GeneratedComponentManager<Object> {
  /**
   * Built from the first non-null base context and then reused; getContext hands this wrapper out
   * instead of the raw context.
   */
  private ContextWrapper componentContext;

  /**
   * Read from FragmentGetContextFix when the wrapper is first built. When it is true, getContext
   * keeps returning the wrapper after the base context has become null.
   */
  private boolean baseContextHiltInternal;

  // Lazily initialized
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean hiltInternalInjected = false;

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      baseContextHiltInternal = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  /**
   * Uses double-checked locking: the volatile field lets the outer check skip the lock once the
   * manager exists, and the inner check stops two threads from each creating one.
   */
  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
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

  /**
   * The flag limits injection to once per instance, although each attach calls here.
   */
  protected void inject() {
    if (!hiltInternalInjected) {
      hiltInternalInjected = true;
      ((BracketLandingComponent) generatedComponent()).injectBracketLandingFragment((BracketLandingFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !baseContextHiltInternal) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a component-aware context so views inflated for this fragment can
    // reach its Hilt component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // Fails when the fragment is attached again to a different activity than the one the existing
    // wrapper was built for.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }
}
