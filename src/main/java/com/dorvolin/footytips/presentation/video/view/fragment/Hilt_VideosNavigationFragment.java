/*
 * Sets up injection for the league-paging videos fragment. It builds the fragment's component on
 * demand, injects the fragment through VideosNavigationFragmentComponent once, and hands out a
 * wrapped Context tied to that component. The manager is created at most once behind
 * double-checked locking and then reused. Either onAttach overload creates the wrapper before
 * injecting. getContext, the cloned layout inflater and the default ViewModel factory all use the
 * component, so child views and Hilt ViewModels resolve through it.
 */
package com.dorvolin.footytips.presentation.video.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dorvolin.footytips.presentation.view.fragment.base.BaseMainFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import di.VideosNavigationFragmentComponent;

abstract class Hilt_VideosNavigationFragment<B extends ViewBinding> extends BaseMainFragment<B> implements GeneratedComponentManager<Object> {
  /**
   * Built from the host context on first need and reused after that.
   */
  private ContextWrapper componentContext;

  private boolean hasContextFallback;

  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Set before the inject call, so a repeated onAttach leaves the fields as first injected.
   */
  private boolean injected = false;

  private void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasContextFallback = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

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

  protected void inject() {
    if (!injected) {
      injected = true;
      ((VideosNavigationFragmentComponent) generatedComponent()).inject((VideosNavigationFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Returns null only when the fragment has no context and the fallback flag is off; with the
    // flag on, a fragment without a context still gets the wrapper.
    if (super.getContext() == null && !hasContextFallback) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning with a wrapped context lets views inflated for this fragment reach its component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // Reattaching to a different activity fails this check, because the cached wrapper still
    // points at the first one.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    inject();
  }
}
